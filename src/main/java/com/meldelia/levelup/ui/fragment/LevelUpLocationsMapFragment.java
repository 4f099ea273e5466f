package com.meldelia.levelup.ui.fragment;

/**
 * The map of the all-locations screen.
 */
public final class LevelUpLocationsMapFragment extends AbstractLocationsMapFragment {
}
