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
     * The extra holding the calling app's name.
     */
    private static final String CALLING_APP_NAME_EXTRA =
            ExtraKeys.getKey(UserPermissionsRequestActivity.class, "callingAppName");

    /**
     * @param context the context.
     * @param uri names the permissions request.
     * @param callingAppName the name of the app that asks.
     * @return the intent that starts this screen.
     */
    public static Intent createIntent(final Context context, final Uri uri,
            final String callingAppName) {
        return IntentUtil.createIntent(context,
                LevelUpUiResourceIds.levelup_activity_user_permissions_request)
                .putExtra(URI_EXTRA, uri).putExtra(CALLING_APP_NAME_EXTRA, callingAppName);
    }

    /**
     * Names the asking app in the title and opens the request, forwarding the result.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Intent intent = getIntent();
        final Uri uri = intent.getParcelableExtra(URI_EXTRA);
        setTitle(getString(LevelUpUiResourceIds.levelup_connected_apps_permissions_title_format,
                getString(LevelUpUiResourceIds.app_name),
                intent.getStringExtra(CALLING_APP_NAME_EXTRA)));
        startActivity(IntentUtil.createIntent(this,
                LevelUpUiResourceIds.levelup_activity_permissions_request)
                .putExtra("permissions_request_id", uri.getLastPathSegment())
                .addFlags(Intent.FLAG_ACTIVITY_FORWARD_RESULT));
        finish();
    }
}
