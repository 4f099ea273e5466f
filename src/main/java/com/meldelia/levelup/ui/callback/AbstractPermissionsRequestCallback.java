package com.meldelia.levelup.ui.callback;

import android.app.Activity;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.model.factory.json.PermissionsRequestJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.ResponseParseException;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import java.net.HttpURLConnection;

/**
 * A {@link LevelUpWorkerCallback} that expects a {@link PermissionsRequest} to
 * be returned.
 */
public abstract class AbstractPermissionsRequestCallback extends AbstractRetryingRefreshCallback {
    /**
     * The class is abstract, so this creator can only work for concrete subclasses; the debug
     * check still looks for a CREATOR declared on each runtime class.
     */
    public static final Parcelable.Creator<AbstractPermissionsRequestCallback> CREATOR =
            createCreator(AbstractPermissionsRequestCallback.class);

    /**
     * A {@link LevelUpWorkerCallback} that expects a {@link PermissionsRequest}
     * to be returned.
     * 
     * @param request the {@link AbstractRequest}.
     * @param requestTag the request tag.
     */
    public AbstractPermissionsRequestCallback(final AbstractRequest request,
            final String requestTag) {
        super(request, requestTag);
    }

    /**
     * Construct from a parcel.
     * 
     * @param in the parcel to construct from.
     */
    public AbstractPermissionsRequestCallback(final Parcel in) {
        super(in);
    }

    /**
     * Parse the response.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws ResponseParseException {
        return parsePermissionsRequest(response);
    }

    /**
     * Handle the permissions request. If the request is null, render a toast
     * indicating that permissions are unavailable.
     */
    @Override
    protected final void onSuccess(final FragmentActivity activity,
            final Parcelable data) {

        // A null parse result, from an empty body, arrives here as null data.
        PermissionsRequest permissionsRequest = (PermissionsRequest) data;

        // Only a non-null request reaches the subclass handler; subclasses never see null.
        if (null != permissionsRequest) {
            handlePermissionsRequest(activity, permissionsRequest);
        } else {
            /*
             * If no permissions are provided, show an error.
             */
            Toast.makeText(activity,
                    LevelUpUiResourceIds.levelup_connected_apps_permissions_error_dialog_conflict_message,
                    Toast.LENGTH_LONG).show();
            // With no permissions to act on, the activity ends as cancelled after showing the
            // toast.
            activity.setResult(Activity.RESULT_CANCELED);
            activity.finish();
        }
    }

    /**
     * Given a {@link LevelUpResponse}, parse the {@link PermissionsRequest}
     * from it.
     * 
     * @param response the response to parse.
     * @return the {@link PermissionsRequest}, or null if the response has no
     *         body.
     * @throws ResponseParseException if the JSON could not be parsed.
     */
    private static PermissionsRequest parsePermissionsRequest(final LevelUpResponse response)
            throws ResponseParseException {

        try {
            final String json = response.body;
            // An empty or null body gives null instead of a parse error, which onSuccess treats as
            // "no permissions".
            return json != null && !TextUtils.isEmpty(json) ? new PermissionsRequestJsonFactory()
                    .from(json) : null;
        } catch (JsonParseException e) {
            // Parse failures are wrapped with the response so the error path can see the original
            // response.
            throw new ResponseParseException(response, e);
        }
    }

    @Override
    protected final BasicDialogFragment createErrorDialog(FragmentActivity activity,
            LevelUpResponse response) {
        BasicDialogFragment df;

        // Only a 404 gets the conflict dialog; every other status keeps the base dialog.
        switch (response.statusCode) {
            case HttpURLConnection.HTTP_NOT_FOUND:
                df =
                        BasicDialogFragment
                                .newInstance(CoreUtils.nonNull(activity
                                        .getText(LevelUpUiResourceIds
                                                .levelup_connected_apps_permissions_error_dialog_conflict_title)),
                                        CoreUtils.nonNull(activity
                                                .getText(LevelUpUiResourceIds
                                                        .levelup_connected_apps_permissions_error_dialog_conflict_message)),
                                        true);
                break;
            default:
                df = super.createErrorDialog(activity, response);
                break;
        }
        return df;
    }

    /**
     * Implement this method in order to handle the returned permissions
     * request.
     * 
     * @param activity the activity.
     * @param permissionsRequest the permission request.
     */
    public abstract void handlePermissionsRequest(final FragmentActivity activity,
            final PermissionsRequest permissionsRequest);
}
