package com.meldelia.levelup.ui;

/**
 * Integer resources (numbers pinned in res/values/frame.xml).
 */
public final class IntegerResourceIds {

    /**
     * Campaign claimed after registration; 0 or less skips it.
     */
    public static final int levelup_assimilation_campaign_id = 0x7f090001;

    /**
     * Merchant whose loyalty the rewards show; 0 turns it off.
     */
    public static final int levelup_locations_list_merchant_id = 0x7f090004;

    /**
     * Campaign that refer-a-friend shares.
     */
    public static final int levelup_refer_a_friend_campaign_id = 0x7f090005;

    /**
     * Visit-based loyalty campaign of the rewards; 0 turns it off.
     */
    public static final int levelup_visit_based_loyalty_campaign_id = 0x7f090006;
}
