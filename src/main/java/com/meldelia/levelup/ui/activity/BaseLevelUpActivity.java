package com.meldelia.levelup.ui.activity;

/**
 * The app's base activity under the name some screens use; see {@link AbstractLevelUpActivity}.
 */
public class BaseLevelUpActivity extends AbstractLevelUpActivity {
}
