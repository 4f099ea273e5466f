package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;

/**
 * The registration flow whose sign-up pre-loads the nearby locations for the user info step.
 */
public class RegistrationFlowFavoriteLocationActivity extends RegistrationFlowActivity {

    @Override
    protected AbstractRegistrationFragment createRegistrationFragment() {
        // Swaps in the favorite location variant of the welcome. The rest of the flow is inherited
        // from RegistrationFlowActivity.
        return new RegistrationFlowFavoriteLocationActivity$RegistrationFavoriteLocationFragmentImpl();
    }

    @Override
    protected AbstractUserInfoFragment createUserInfoFragment() {
        // This step sends favorite_location_id along with the plain fields.
        return new RegistrationFlowFavoriteLocationActivity$UserInfoFavoriteLocationFragmentImpl();
    }
}
