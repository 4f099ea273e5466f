package com.meldelia.levelup.ui.activity;

import android.view.View;

import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/**
 * Skips the payment step of the registration flow: user info follows.
 */
final class SelectPaymentTypeSkipClickListener implements View.OnClickListener {

    /**
     * The payment step.
     */
    private final RegistrationFlowActivity$SelectPaymentTypeFragmentImpl fragment;

    /**
     * @param fragment the payment step.
     */
    SelectPaymentTypeSkipClickListener(
            final RegistrationFlowActivity$SelectPaymentTypeFragmentImpl fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View view) {
        // This needs the fragment to be attached to a RegistrationFlowActivity. Otherwise the cast
        // fails, or a null activity throws on the next line.
        final RegistrationFlowActivity activity =
                (RegistrationFlowActivity) this.fragment.getActivity();
        // The tag is the AbstractUserInfoFragment class name, not the concrete fragment's.
        RegistrationFlowActivity.showContentFragment(activity, activity.createUserInfoFragment(),
                AbstractUserInfoFragment.class.getName(), false);
    }
}
