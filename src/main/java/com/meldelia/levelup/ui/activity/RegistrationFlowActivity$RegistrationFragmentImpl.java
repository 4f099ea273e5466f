/*
 * Sets the registration title and opens login or sign-up in the flow's content area when the base
 * fragment asks. Each opened fragment gets its arguments in a fresh bundle and is tagged with its
 * abstract base class's name.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;

/** The registration welcome: login or sign up, each on the back stack. */
public final class RegistrationFlowActivity$RegistrationFragmentImpl extends
        AbstractRegistrationFragment {

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set here because the activity is attached and created by this point.
        getActivity().setTitle(LevelUpUiResourceIds.levelup_title_registration);
    }

    @Override
    protected void openLogin(final String email, final Registration registration) {
        final RegistrationFlowActivity$LoginFragmentImpl fragment =
                new RegistrationFlowActivity$LoginFragmentImpl();
        // Login gets both the registration and the email; sign-up below gets only the email.
        fragment.initArguments(new Bundle(), registration, email);
        // True, as for sign-up, so Back returns to this welcome.
        RegistrationFlowActivity.showContentFragment(getActivity(), fragment,
                AbstractLoginFragment.class.getName(), true);
    }

    @Override
    protected void openSignUp(final String email) {
        final RegistrationFlowActivity$SignUpFragmentImpl fragment =
                new RegistrationFlowActivity$SignUpFragmentImpl();
        fragment.initArguments(new Bundle(), email);
        RegistrationFlowActivity.showContentFragment(getActivity(), fragment,
                AbstractSignUpFragment.class.getName(), true);
    }
}
