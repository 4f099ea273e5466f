/*
 * Moves the registration flow from carrier billing to its user info step once billing is added.
 */
package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractAddSprintBillingFragment;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;

/** The registration flow's carrier billing step; once set up, user info follows. */
public final class RegistrationFlowActivity$AddSprintBillingFragmentImpl extends
        AbstractAddSprintBillingFragment {

    @Override
    public void onSprintBillingAdded() {
        // The activity supplies the user info fragment, so a subclass such as the
        // favorite-location flow swaps in its own.
        RegistrationFlowActivity.showContentFragment(getActivity(),
                ((RegistrationFlowActivity) getActivity()).createUserInfoFragment(),
                AbstractUserInfoFragment.class.getName(), false);
    }
}
