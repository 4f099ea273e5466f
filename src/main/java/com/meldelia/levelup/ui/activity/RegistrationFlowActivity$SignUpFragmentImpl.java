/*
 * Sign-up step of the registration flow: titles the screen using the app name and, on success,
 * marks the flow as succeeded and replaces the content with the payment-type choice.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractSelectPaymentTypeFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/** This fragment contains the sign up view. */
public final class RegistrationFlowActivity$SignUpFragmentImpl extends AbstractSignUpFragment {

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        getActivity().setTitle(
                getString(LevelUpUiResourceIds.levelup_title_sign_up_format,
                        getString(LevelUpUiResourceIds.app_name)));
    }

    @Override
    protected final void onSignUpSuccess(final FragmentActivity activity) {
        ((RegistrationFlowActivity) activity).resultOk = true;
        // Setting resultOk alongside the result lets onSaveInstanceState keep it, so onCreate sets
        // RESULT_OK again after a recreation.
        activity.setResult(Activity.RESULT_OK);
        // Passing false clears the back stack first, so Back cannot return to the completed
        // sign-up form.
        RegistrationFlowActivity.showContentFragment(activity,
                new RegistrationFlowActivity$SelectPaymentTypeFragmentImpl(),
                AbstractSelectPaymentTypeFragment.class.getName(), false);
    }
}
