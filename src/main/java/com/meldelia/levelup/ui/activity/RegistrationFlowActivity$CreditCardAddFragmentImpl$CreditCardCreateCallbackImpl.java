package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.callback.AbstractCreditCardCreateCallback;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/** Shows the user info fragment once a credit card has been created. */
final class RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl extends
        AbstractCreditCardCreateCallback {

    /** Defines a creator that can be used for restoring <code>Parcelable</code>s. */
    public static final Parcelable.Creator<RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl> CREATOR =
            createCreator(RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl.class);

    /** Constructor. */
    public RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl() {
    }

    /**
     * Used in {@link #CREATOR}.
     *
     * @param in the parcel to read from
     */
    public RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl(final Parcel in) {
        // Rebuilds the callback from the parcel when instance state is restored.
        super(in);
    }

    /**
     * Replaces the card entry screen with the user info screen without a back-stack entry, so Back
     * cannot return to card entry. The cast requires a RegistrationFlowActivity.
     */
    @Override
    protected final void onCreditCardCreated(final FragmentActivity activity) {
        RegistrationFlowActivity.showContentFragment(activity,
                ((RegistrationFlowActivity) activity).createUserInfoFragment(),
                AbstractUserInfoFragment.class.getName(), false);
    }

}
