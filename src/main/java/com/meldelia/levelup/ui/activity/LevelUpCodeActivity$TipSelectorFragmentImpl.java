/*
 * Passes the tip percentage chosen in the pay screen's selector to the code fragment, which it
 * finds in the same fragment manager by the code fragment's class name.
 */
package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.CodeDisplayFragment;
import com.meldelia.levelup.ui.fragment.tip.AbstractTipSelectorFragment;

/**
 * The pay screen's tip selector: the chosen tip goes onto the code.
 */
public final class LevelUpCodeActivity$TipSelectorFragmentImpl extends AbstractTipSelectorFragment {

    @Override
    protected void onTipSelected(final int percent) {
        final CodeDisplayFragment codeFragment = (CodeDisplayFragment) getFragmentManager()
                .findFragmentByTag(LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());
        // If no code fragment is added under that tag, the choice is dropped.
        if (null != codeFragment) {
            codeFragment.setTip(percent);
        }
    }
}
