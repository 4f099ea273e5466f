/*
 * Turns permissions-request listener events into the activity result: a granted request closes
 * PermissionsRequestActivity with RESULT_OK, and a cancelled one closes it with RESULT_CANCELED.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.ui.fragment.connectedapps.OnPermissionsRequestListener;

final class PermissionsRequestCallbacks implements OnPermissionsRequestListener {
    final PermissionsRequestActivity activity;

    PermissionsRequestCallbacks(PermissionsRequestActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRequestGranted(PermissionsRequest request) {

        // The result is set before finish() so that it is the value the calling activity receives.
        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    public void onRequestCancelled() {

        activity.setResult(Activity.RESULT_CANCELED);
        activity.finish();
    }
}
