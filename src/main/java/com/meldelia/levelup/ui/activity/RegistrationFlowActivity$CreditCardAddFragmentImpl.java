package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.callback.AbstractCreditCardCreateCallback;
import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;

/** The registration flow's card step; the created card leads to user info. */
public final class RegistrationFlowActivity$CreditCardAddFragmentImpl extends
        AbstractCreditCardAddFragment {

    @Override
    protected AbstractCreditCardCreateCallback createCallback() {
        // A new callback per call. It decides what follows the created card, which is moving on to
        // user info.
        return new RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl();
    }
}
