/*
 * Holds one fixed integer ID for the dock colors group.
 */
package com.meldelia.levelup.core;

public final class DockColorsIds {

    public static final int levelup_dock_colors = 2131427328;
}
