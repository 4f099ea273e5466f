package com.meldelia.levelup.ui.fragment;

/**
 * The category selection of the all-locations list.
 */
public final class CategorySelectionListFragment extends AbstractCategorySelectionFragment {
}
