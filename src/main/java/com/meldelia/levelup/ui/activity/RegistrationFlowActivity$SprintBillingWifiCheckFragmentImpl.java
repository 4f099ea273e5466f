package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.fragment.AbstractAddSprintBillingFragment;
import com.meldelia.levelup.ui.fragment.AbstractSprintBillingWifiCheckFragment;

/** The registration flow's Wi-Fi check before carrier billing. */
public final class RegistrationFlowActivity$SprintBillingWifiCheckFragmentImpl extends
        AbstractSprintBillingWifiCheckFragment {

    /**
     * Puts the billing form in this check's place, so Back returns to the payment choice.
     */
    @Override
    protected void onWifiCheckPassed() {
        // The pop is queued before the push. It therefore removes this check's entry and not the
        // billing form's.
        getFragmentManager().popBackStack();
        RegistrationFlowActivity.showContentFragment(getActivity(),
                new RegistrationFlowActivity$AddSprintBillingFragmentImpl(),
                AbstractAddSprintBillingFragment.class.getName(), true);
    }

    /**
     * Returns to the payment choice.
     */
    @Override
    protected void onWifiCheckCanceled() {
        // Removes only this check's entry, which shows the step below it.
        getFragmentManager().popBackStack();
    }
}
