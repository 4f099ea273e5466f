package com.meldelia.levelup.push;

/**
 * Drawable resources (numbers pinned in res/values/frame.xml).
 */
public final class DrawableResourceIds {

    /**
     * The notification icon.
     */
    public static final int levelup_ic_stat_notify = 0x7f020070;
}
