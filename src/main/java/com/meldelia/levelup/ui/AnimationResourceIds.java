package com.meldelia.levelup.ui;

/**
 * Animation resources (numbers pinned in res/values/frame.xml).
 */
public final class AnimationResourceIds {

    /**
     * Keeps the window where it is.
     */
    public static final int hold = 0x7f040000;

    /**
     * Slides the window down out of sight.
     */
    public static final int levelup_window_slide_down = 0x7f040001;
}
