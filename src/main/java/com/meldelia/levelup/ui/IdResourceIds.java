package com.meldelia.levelup.ui;

/**
 * View id resources (numbers pinned in res/values/frame.xml).
 */
public final class IdResourceIds {

    /**
     * Id of the view that holds an activity's content.
     */
    public static final int levelup_activity_content = 0x7f0a0032;

    /**
     * Id of the view that holds a fragment's content.
     */
    public static final int levelup_fragment_content = 0x7f0a0039;

    /**
     * Id of the skip row of the payment type choice.
     */
    public static final int levelup_payment_type_skip = 0x7f0a003a;

    /**
     * Id of the rewards pager.
     */
    public static final int pager = 0x7f0a003e;
}
