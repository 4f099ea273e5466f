/*
 * Error dialog shown when the assimilation campaign refresh fails: the positive button gets a
 * retry listener and the negative button gets a dismiss listener, and each listener is built with
 * this dialog.
 */
package com.meldelia.levelup.ui.activity;

import android.content.DialogInterface;

import com.meldelia.levelup.ui.fragment.dialog.AbstractRetryingBasicDialogFragment;

/**
 * Error dialog for the assimilation campaign refresh, offering to retry or to dismiss.
 */
public final class RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment extends
        AbstractRetryingBasicDialogFragment {

    @Override
    protected final DialogInterface.OnClickListener createPositiveListener() {
        return new RegisterFlowRetryClickListener(this);
    }

    @Override
    protected final DialogInterface.OnClickListener createNegativeListener() {
        return new RegisterFlowDismissClickListener(this);
    }
}
