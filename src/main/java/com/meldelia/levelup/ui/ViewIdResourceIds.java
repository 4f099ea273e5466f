package com.meldelia.levelup.ui;

/**
 * View id resources (numbers pinned in res/values/frame.xml).
 */
public final class ViewIdResourceIds {

    /**
     * Id of the view that holds an activity's content.
     */
    public static final int levelup_activity_content = 0x7f0a0032;
}
