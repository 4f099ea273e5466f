/*
 * Fixed integer IDs for the dock colors and the logo colors, used by name elsewhere. As static
 * final ints they are compile-time constants that callers inline, so a changed value here needs
 * those callers rebuilt.
 */
package com.meldelia.levelup.core;

public final class DockColorResources {

    public static final int dock_arctic_teal = 2131492891;
    public static final int dock_atomic_lime = 2131492892;
    public static final int dock_default_scan_color = 2131492893;
    public static final int dock_galactic_blue = 2131492894;
    public static final int dock_mint_julep = 2131492895;
    public static final int dock_ninja_orange = 2131492896;
    public static final int dock_purple_haze = 2131492897;
    public static final int dock_sick_flamingo = 2131492898;
    public static final int dock_soothing_green = 2131492899;
    public static final int dock_tango_red = 2131492900;
    public static final int dock_yellow_submarine = 2131492901;
    public static final int levelup_logo_blue = 2131492906;
    public static final int levelup_logo_green = 2131492907;
    public static final int levelup_logo_orange = 2131492908;
}
