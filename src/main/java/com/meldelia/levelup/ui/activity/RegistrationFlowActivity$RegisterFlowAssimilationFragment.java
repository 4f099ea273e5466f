package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;

/** The registration flow's last step: claim the assimilation campaign, which ends the flow. */
public final class RegistrationFlowActivity$RegisterFlowAssimilationFragment extends
        AbstractAssimilationFragment {

    @Override
    protected AbstractSubmitRequestCallback<?> createClaimCallback() {
        // A new callback per call. It handles the claim's result, and with it the end of the flow.
        return new RegistrationFlowActivity$RegisterFlowAssimilationCampaignClaimingCallback();
    }
}
