/*
 * Gives the plain registration flow's user info step its title and the callback that handles its
 * submit result.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/** The registration flow's optional user info step. */
public final class RegistrationFlowActivity$UserInfoFragmentImpl extends AbstractUserInfoFragment {

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Set once the activity exists, as the favorite-location variant also does.
        getActivity().setTitle(LevelUpUiResourceIds.levelup_title_optional_user_info);
    }

    @Override
    protected AbstractSubmitRequestCallback<?> createSubmitCallback() {
        return new RegistrationFlowActivity$UserInfoFragmentImpl$UserSubmitCallback();
    }
}
