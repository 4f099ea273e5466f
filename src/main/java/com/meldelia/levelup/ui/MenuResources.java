package com.meldelia.levelup.ui;

/**
 * Menu resources (numbers pinned in res/values/frame.xml).
 */
public final class MenuResources {

    /**
     * Menu of the all-locations list: search and map.
     */
    public static final int levelup_all_locations_list_activity = 0x7f0d0000;

    /**
     * Menu of the pay screen: one item per screen, and log out.
     */
    public static final int levelup_code_activity = 0x7f0d0001;

    /**
     * Menu of the nearby locations list: all locations.
     */
    public static final int levelup_locations_list_activity = 0x7f0d0002;
}
