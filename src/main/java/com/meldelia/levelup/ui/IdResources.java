package com.meldelia.levelup.ui;

/**
 * View id resources (numbers pinned in res/values/frame.xml).
 */
public final class IdResources {

    /**
     * Id of the view that holds an activity's content.
     */
    public static final int levelup_activity_content = 0x7f0a0032;

    /**
     * Id of the locations map menu item.
     */
    public static final int levelup_places_list_map = 0x7f0a003b;

    /**
     * Id of the locations search menu item.
     */
    public static final int levelup_places_list_search = 0x7f0a003c;

    /**
     * Id of the receipt's interstitial button.
     */
    public static final int levelup_receipt_interstitial_button = 0x7f0a003d;
}
