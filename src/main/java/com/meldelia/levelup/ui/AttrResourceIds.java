package com.meldelia.levelup.ui;

/**
 * Attribute resources.
 */
public final class AttrResourceIds {

    /**
     * ActionBarSherlock's tab text style; its number is aapt's, so it is read from R.
     */
    public static final int actionBarTabTextStyle = com.meldelia.levelup.R.attr.actionBarTabTextStyle;
}
