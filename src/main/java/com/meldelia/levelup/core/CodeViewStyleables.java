/*
 * Integer arrays paired with index constants. colorize (0) and fade_colors (1) pick the first and
 * second LevelUpCodeView entries, and levelup_code_view_style (0) picks LevelUpCodeTheme's only
 * entry.
 */
package com.meldelia.levelup.core;

public final class CodeViewStyleables {

    public static final int[] LevelUpCodeTheme =
            new int[] {
                2130771983
            };

    public static final int LevelUpCodeTheme_levelup_code_view_style = 0;

    public static final int[] LevelUpCodeView =
            new int[] {
                2130771984,
                2130771985
            };

    public static final int LevelUpCodeView_colorize = 0;
    public static final int LevelUpCodeView_fade_colors = 1;
}
