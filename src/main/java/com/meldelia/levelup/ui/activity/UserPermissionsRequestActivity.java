package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.util.IntentUtil;

/**
 * Hands an outside app's permissions request to {@link PermissionsRequestActivity}, whose result
 * goes straight back to this screen's caller. The Uri's last path segment is the request's
 * id (e.g. levelup://permissions_requests/7).
 */
public final class UserPermissionsRequestActivity extends AbstractLevelUpActivity {

    /**
     * The extra holding the Uri that names the request.
     */
    private static final String URI_EXTRA =
            ExtraKeys.getKey(UserPermissionsRequestActivity.class, "uri");

    /**
     * @param context the context.
     * @param uri names the permissions request.
     * @param callingAppName the name of the app that asks (not used).
     * @return the intent that starts this screen.
     */
    public static Intent createIntent(final Context context, final Uri uri,
            final String callingAppName) {
        return IntentUtil.createIntent(context,
                LevelUpUiResourceIds.levelup_activity_user_permissions_request)
                .putExtra(URI_EXTRA, uri);
    }

    /**
     * Opens the request, forwarding the result.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        // Precondition: the intent carries URI_EXTRA, as createIntent sets it.
        final Uri uri = intent.getParcelableExtra(URI_EXTRA);
        startActivity(IntentUtil.createIntent(this,
                LevelUpUiResourceIds.levelup_activity_permissions_request)
                .putExtra(PermissionsRequestActivity.PERMISSIONS_REQUEST_ID_EXTRA,
                        uri.getLastPathSegment())
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        // Finished at once because the forwarded result no longer needs this screen.
        finish();
    }
}
