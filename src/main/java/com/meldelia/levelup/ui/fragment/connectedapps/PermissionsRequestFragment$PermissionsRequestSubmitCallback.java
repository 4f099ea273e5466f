/*
 * Sends the user's accept or reject decision on a permissions request and applies the server's
 * answer. submitPermissionsRequest builds an update request for the request's id and the chosen
 * state. It hands that request to a LevelUpWorkerFragment together with a new instance of this
 * callback. The response body is parsed into a PermissionsRequest; on success the updated request
 * is stored on the fragment, a toast is shown, and the optional listener is told whether it was
 * accepted or rejected. A 409 Conflict response gets its own error dialog, while all other
 * statuses fall back to the base class dialog.
 */
package com.meldelia.levelup.ui.fragment.connectedapps;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;
import android.widget.Toast;

import com.google.gson.JsonParseException;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.model.PermissionsRequest.State;
import com.meldelia.levelup.core.model.factory.json.PermissionsRequestJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.request.factory.PermissionsRequestRequestFactory;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.ResponseParseException;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import java.net.HttpURLConnection;

/**
 * A callback for submitting the permissions request.
 */
public final class PermissionsRequestFragment$PermissionsRequestSubmitCallback extends AbstractSubmitRequestCallback {

    /**
     * {@link PermissionsRequestFragment$PermissionsRequestSubmitCallback} instance creator.
     */
    public static final Parcelable.Creator<PermissionsRequestFragment$PermissionsRequestSubmitCallback> CREATOR = createCreator(PermissionsRequestFragment$PermissionsRequestSubmitCallback.class);

    /**
     * Try to parse an {@link PermissionsRequest} from the given response.
     * 
     * @param response
     *            the response object.
     * @return the parsed {@link PermissionsRequest}.
     * @throws ResponseParseException
     *             if we couldn't parse the response.
     */
    private static PermissionsRequest parsePermissionsRequest(
            final LevelUpResponse response) throws ResponseParseException {
        // The result stays null when the body is null or empty, so onSuccess has nothing to apply.
        // Only malformed JSON becomes an error.
        PermissionsRequest result = null;
        try {
            final String body = response.body;
            if ((body != null) && !TextUtils.isEmpty(body)) {
                result = new PermissionsRequestJsonFactory().from(body);
            }
        } catch (final JsonParseException e) {
            // Gson's unchecked JsonParseException is rethrown as the checked
            // ResponseParseException that parseResponse declares, with the response attached.
            throw new ResponseParseException(response, e);
        }
        return result;
    }

    /**
     * Submit an {@link PermissionsRequest}.
     * 
     * @param fragment
     *            the fragment to attach to.
     * @param permissionsRequest
     *            the permissions request to update.
     * @param state
     *            the state to change it to.
     */
    public static void submitPermissionsRequest(final Fragment fragment,
            final PermissionsRequest permissionsRequest,
            final State state) {

        // getActivity must return non-null here, so this is only callable while the fragment is
        // attached. The request factory is built on the application context with an
        // AccessTokenCacheRetriever.
        final Context context = CoreUtils.nonNull(fragment.getActivity().getApplicationContext());
        final PermissionsRequestRequestFactory factory = new PermissionsRequestRequestFactory(context,
                new AccessTokenCacheRetriever());
        // The update carries only the request's id and the target state, for example ACCEPTED when
        // the user taps accept.
        final AbstractRequest request = factory.buildUpdateRequest(permissionsRequest.getId(), state);
        // The three trailing nulls pass no content URI, selection or selection arguments. The
        // fragment's app fetch, by contrast, passes its content URI and an id=? selection.
        LevelUpWorkerFragment.startWorker(CoreUtils.nonNull(fragment.getFragmentManager()), request,
                new PermissionsRequestFragment$PermissionsRequestSubmitCallback(), null, null,
                null);
    }

    /**
     * Default constructor.
     */
    public PermissionsRequestFragment$PermissionsRequestSubmitCallback() {
    }

    /**
     * Allow subclasses to call this constructor.
     * 
     * @param in
     *            in
     */
    public PermissionsRequestFragment$PermissionsRequestSubmitCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws ResponseParseException {
        return parsePermissionsRequest(response);
    }

    @Override
    protected final void onSuccess(final FragmentActivity activity, final Parcelable result) {
        final PermissionsRequest request = (PermissionsRequest) result;
        // A null result, as produced for an empty body, is ignored, and so is a missing fragment.
        if (request != null) {
            final PermissionsRequestFragment fragment = PermissionsRequestFragment.findFragment(activity);
            if (fragment != null) {
                // Only ACCEPTED and REJECTED change anything. Any other state the server returns
                // is ignored, and the fragment keeps its old request.
                switch (request.getState()) {
                    case ACCEPTED:
                        // Storing the updated request lets onSaveInstanceState save the server's
                        // version, which onCreate then restores in place of the original argument.
                        fragment.request = request;

                        final Context context = CoreUtils.nonNull(fragment.getActivity()
                                .getApplicationContext());
                        Toast.makeText(
                                context,
                                LevelUpUiResourceIds.levelup_connected_apps_permissions_request_accepted_toast,
                                Toast.LENGTH_LONG).show();

                        if (fragment.listener != null) {
                            // The accepted branch passes the updated request to the listener,
                            // while the rejected branch below calls onRequestRejected with no
                            // argument. The listener is null after the fragment's onDestroy, so
                            // then only the toast appears.
                            fragment.listener.onRequestAccepted(request);
                        }
                        break;
                    case REJECTED:
                        fragment.request = request;
                        final Context applicationContext = CoreUtils.nonNull(fragment.getActivity()
                                .getApplicationContext());
                        Toast.makeText(
                                applicationContext,
                                LevelUpUiResourceIds.levelup_connected_apps_permissions_request_rejected_toast,
                                Toast.LENGTH_LONG).show();

                        if (fragment.listener != null) {
                            fragment.listener.onRequestRejected();
                        }
                        break;
                    default:
                        // do nothing
                        break;
                }
            }
        }
    }

    @Override
    protected final BasicDialogFragment createErrorDialog(final FragmentActivity activity,
            final LevelUpResponse response) {
        final BasicDialogFragment dialogFragment;
        switch (response.statusCode) {
            // HTTP 409 gets a dialog with its own conflict title and message. Every other status
            // code uses the dialog built by the base class.
            case HttpURLConnection.HTTP_CONFLICT: {
                dialogFragment = BasicDialogFragment
                        .newInstance(CoreUtils.nonNull(activity
                                .getText(LevelUpUiResourceIds.levelup_connected_apps_permissions_error_dialog_conflict_title)),

                                CoreUtils.nonNull(activity
                                        .getText(LevelUpUiResourceIds.levelup_connected_apps_permissions_error_dialog_conflict_message)),

                                true);
                break;
            }
            default: {
                dialogFragment = super.createErrorDialog(activity, response);
                break;
            }
        }
        return dialogFragment;
    }

}
