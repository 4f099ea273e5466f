package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;

/** The claim button of {@link AssimilationActivity} (its layout holds this fragment). */
public final class AssimilationActivity$AssimilationFragmentImpl extends
        AbstractAssimilationFragment {

    @Override
    protected AbstractSubmitRequestCallback<?> createClaimCallback() {
        // The claim button submits with this callback, which handles the claim's answer.
        return new AssimilationActivity$AssimilationCampaignClaimingCallback();
    }
}
