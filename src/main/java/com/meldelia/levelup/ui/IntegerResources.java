package com.meldelia.levelup.ui;

/**
 * Integer resources (numbers pinned in res/values/frame.xml).
 */
public final class IntegerResources {

    /**
     * Campaign claimed after registration; 0 or less skips it.
     */
    public static final int levelup_assimilation_campaign_id = 0x7f090001;
}
