package com.meldelia.levelup.ui;

/**
 * Bool resources (numbers pinned in res/values/frame.xml).
 */
public final class BoolResources {

    /**
     * Whether the locations map may be shown.
     */
    public static final int levelup_is_google_maps_enabled = 0x7f080009;
}
