/*
 * Relays an external permissions request to UserPermissionsRequestActivity and returns its outcome
 * to the caller. onCreate requires the permissions action, a data URI and a caller that used
 * startActivityForResult, then starts the inner screen. onActivityResult copies the inner screen's
 * result code and data onto this activity and finishes. mStartedPermissionRequest is saved across
 * recreation so the inner screen is launched only once.
 */
package com.meldelia.levelup.ui.activity.exported;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.common.PackageUtil;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.core.util.intent.IntentGuard;
import com.meldelia.levelup.ui.activity.AbstractLevelUpActivity;
import com.meldelia.levelup.ui.activity.InvalidIntentException;
import com.meldelia.levelup.ui.activity.UserPermissionsRequestActivity;
import com.meldelia.levelup.ui.util.ActivityRequestCode;

public final class PermissionsRequestPublicActivity extends AbstractLevelUpActivity {

    /**
     * @see Activity#onActivityResult(int, int, Intent)
     */
    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Whatever the inner screen returns, including RESULT_CANCELED or null data, is forwarded
        // unchanged whatever the request code.
        setResult(resultCode, data);
        finish();
    }

    /**
     * @see Activity#onCreate(Bundle)
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        IntentGuard.validate(intent);

        try {
            if (null != savedInstanceState) {
                mStartedPermissionRequest = savedInstanceState.getBoolean(CALLED_THROUGH);
                // After recreation with the flag set, the inner screen is already running, and
                // launching it again would stack a second permissions screen.
                if (mStartedPermissionRequest) {
                    return;
                }
            }

            if (!"com.meldelia.levelup.core.ACTION_REQUEST_PERMISSIONS".equals(intent.getAction())) {
                throw new InvalidIntentException("Unsupported intent action.");
            }

            final Uri uri = intent.getData();
            ComponentName callingActivity = getCallingActivity();

            // getCallingActivity() is null unless the caller used startActivityForResult, so a
            // plain startActivity also fails here.
            if (null == uri || null == callingActivity) {
                throw new InvalidIntentException("Could not get information about calling activity. This must be started with startActivityForResult(). %s %s", uri, callingActivity);
            }

            final String callingApp = PackageUtil.getAppName(getApplicationContext(), callingActivity.getPackageName());

            Intent permissionsIntent = UserPermissionsRequestActivity.createIntent(getApplicationContext(), uri, callingApp);
            // The flag is set before the launch so that onSaveInstanceState records it.
            mStartedPermissionRequest = true;

            startActivityForResult(permissionsIntent, REQUEST_CODE_PERMISSIONS);
        } catch (final InvalidIntentException e) {
            // Any invalid intent ends with RESULT_CANCELED rather than a crash, so the caller
            // simply sees a cancellation.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * @see Activity#onSaveInstanceState(Bundle)
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(CALLED_THROUGH, mStartedPermissionRequest);
    }

    /**
     * The current extra key for this class.
     */
    private static final String CALLED_THROUGH = ExtraKeys.getKey(PermissionsRequestPublicActivity.class, "mCalledThrough");
    /**
     * The request code for the user permissions request.
     */
    private static final int REQUEST_CODE_PERMISSIONS = ActivityRequestCode.PERMISSIONS_REQUEST.requestCode;

    /**
     * This flag is used to track whether we have started the permissions request.
     */
    boolean mStartedPermissionRequest;
}
