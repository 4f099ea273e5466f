package com.meldelia.levelup.ui;

// CHECKSTYLE:OFF

public final class StringResourceIds {

    // aapt resource value: 0x7f0e0000
    public static final int levelup_loyalty_progress_bar_view_savings_and_visits_format = 0x7f0e0000;
    // aapt resource value: 0x7f0e0001
    public static final int levelup_mile = 0x7f0e0001;
    // aapt resource value: 0x7f0e0002
    public static final int levelup_place = 0x7f0e0002;

}
