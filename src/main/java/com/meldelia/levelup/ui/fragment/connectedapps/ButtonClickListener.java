package com.meldelia.levelup.ui.fragment.connectedapps;

import android.view.View;

import com.meldelia.levelup.core.model.PermissionsRequest;

/**
 * Sends the user's answer: the accept button (button1) accepts the request, the other rejects it.
 */
final class ButtonClickListener implements View.OnClickListener {

    /**
     * The fragment whose request is answered.
     */
    private final PermissionsRequestFragment fragment;

    /**
     * @param fragment the fragment whose request is answered.
     */
    ButtonClickListener(final PermissionsRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(final View button) {
        // Only the view with id button1 accepts. Any other button this listener is set on rejects.
        PermissionsRequestFragment$PermissionsRequestSubmitCallback.submitPermissionsRequest(
                fragment, fragment.request, android.R.id.button1 == button.getId()
                        ? PermissionsRequest.State.ACCEPTED : PermissionsRequest.State.REJECTED);
    }
}
