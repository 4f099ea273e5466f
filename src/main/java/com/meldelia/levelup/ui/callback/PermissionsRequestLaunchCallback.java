package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.content.Intent;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.model.factory.json.PermissionsRequestJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.activity.PermissionsRequestActivity;
import com.meldelia.levelup.ui.util.IntentUtil;

/**
 * Opens the permissions request screen on the user's pending permissions request (the pay screen
 * asks for it), handing it the parsed request; none pending (404) or any failure passes silently.
 */
public final class PermissionsRequestLaunchCallback
        extends AbstractSilentRefreshCallback<PermissionsRequest> {

    /**
     * Creator for the parcelable interface.
     */
    public static final Parcelable.Creator<PermissionsRequestLaunchCallback> CREATOR =
            createCreator(PermissionsRequestLaunchCallback.class);

    /**
     * Create the callback.
     */
    public PermissionsRequestLaunchCallback() {
        super();
    }

    /**
     * @param in the parcel to read from.
     */
    public PermissionsRequestLaunchCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response) {
        // This only parses the raw body. Nothing is written to the store; the request only feeds
        // the screen.
        return new PermissionsRequestJsonFactory().from(response.body);
    }

    @Override
    protected void onSuccess(final FragmentActivity activity, final Parcelable data) {
        // The target activity comes from the levelup_activity_permissions_request resource, not
        // from a class literal.
        final Intent intent = IntentUtil.createIntent(activity,
                LevelUpUiResourceIds.levelup_activity_permissions_request);
        // The cast holds because parseResponse returns a PermissionsRequest. Change both together.
        PermissionsRequestActivity.putPermissionsRequest(intent, (PermissionsRequest) data);
        activity.startActivity(intent);
    }

    /**
     * A 404 means no request is pending, so this is left empty on purpose and nothing is shown.
     */
    @Override
    protected void handleNotFound(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        // No request is pending.
    }
}
