/*
 * Binds the add-card screen's card form to its create callback: each call to createCallback
 * returns a new AddCreditCardActivity$CreditCardCreateCallbackImpl, so no callback instance is
 * shared between calls.
 */
package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.callback.AbstractCreditCardCreateCallback;
import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;

/** The card form of {@link AddCreditCardActivity}. */
public final class AddCreditCardActivity$CreditCardAddFragmentImpl extends
        AbstractCreditCardAddFragment {

    @Override
    protected AbstractCreditCardCreateCallback createCallback() {
        return new AddCreditCardActivity$CreditCardCreateCallbackImpl();
    }
}
