package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.InteractiveCodeFragment;

/**
 * The pay screen's code (a static fragment of levelup_activity_code).
 */
public final class LevelUpCodeActivity$LevelUpCodeFragmentImpl extends InteractiveCodeFragment {
}
