/*
 * On a dialog click, restarts the assimilation campaign refresh on the fragment's host activity.
 */
package com.meldelia.levelup.ui.activity;

import android.content.DialogInterface;

final class RegisterFlowRetryClickListener implements DialogInterface.OnClickListener {
    final RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment fragment;

    RegisterFlowRetryClickListener(RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // The host is cast to RegistrationFlowActivity, so attaching this fragment to any other
        // activity type throws ClassCastException here.
        RegistrationFlowActivity.startAssimilationCampaignRefresh(
                (RegistrationFlowActivity) fragment.getActivity()
        );
    }
}
