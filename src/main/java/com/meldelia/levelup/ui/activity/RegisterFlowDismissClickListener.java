/*
 * Closes the dialog fragment's host activity when the button wired to this listener is clicked,
 * whatever the value of which.
 */
package com.meldelia.levelup.ui.activity;

import android.content.DialogInterface;

final class RegisterFlowDismissClickListener implements DialogInterface.OnClickListener {
    final RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment fragment;

    RegisterFlowDismissClickListener(RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        fragment.getActivity().finish();
    }
}
