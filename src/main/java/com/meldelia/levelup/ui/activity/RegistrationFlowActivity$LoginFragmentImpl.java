/*
 * Login step of the registration flow: titles the screen, opens the forgot-password screen with
 * the typed email filled in, and after a successful login reports RESULT_OK and finishes the
 * hosting activity.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;
import com.meldelia.levelup.ui.util.IntentUtil;

/** This fragment contains the login view. */
public final class RegistrationFlowActivity$LoginFragmentImpl extends AbstractLoginFragment {

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(LevelUpUiResourceIds.levelup_title_login);
    }

    @Override
    protected final void openForgotPassword(final FragmentActivity activity, final String emailAddress) {
        final Intent intent = IntentUtil.createIntent(activity,
                LevelUpUiResourceIds.levelup_activity_forgot_password);

        // The email typed on the login form goes into the intent so the forgot-password screen
        // starts filled in.
        ForgotPasswordActivity.putEmail(intent, emailAddress);

        startActivity(intent);
    }

    @Override
    protected final void finishWithSuccess(final FragmentActivity activity) {
        // The result is set before finish so that the caller receives RESULT_OK.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }
}
