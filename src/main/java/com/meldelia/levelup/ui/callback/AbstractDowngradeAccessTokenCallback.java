package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Reads the downgraded access token that POST v15 access_tokens/downgrades answers with
 * ({access_token, user_id, merchant_id?}); the stored token stays as it is.
 */
public abstract class AbstractDowngradeAccessTokenCallback extends
        AbstractRetryingRefreshCallback<AccessToken> {

    /**
     * @param request the downgrade request.
     * @param requestTag the tag of the request.
     */
    public AbstractDowngradeAccessTokenCallback(final AbstractRequest request,
            final String requestTag) {
        super(request, requestTag);
    }

    /**
     * @param in the parcel to read from.
     */
    public AbstractDowngradeAccessTokenCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse response) throws JSONException {
        // Runs on the worker thread and writes nothing, which is why the stored token stays as it
        // is.
        return parseAccessToken(response);
    }

    /**
     * @param response an answer whose body is {access_token, user_id, merchant_id?}.
     * @return the access token it holds.
     * @throws JSONException if the body is not such an object.
     */
    public static AccessToken parseAccessToken(final LevelUpResponse response)
            throws JSONException {
        final JSONObject json = new JSONObject(response.body);
        // merchant_id that is absent or JSON null gives a null merchant id. access_token and
        // user_id are required and throw JSONException if missing. The constructor order is token,
        // merchant id, then user id.
        return new AccessToken(json.getString("access_token"), json.isNull("merchant_id") ? null
                : Long.valueOf(json.getLong("merchant_id")), json.getLong("user_id"));
    }

    @Override
    protected final void onSuccess(final FragmentActivity activity, final Parcelable data) {
        // The cast holds because the final parseResponse always returns an AccessToken, and
        // onSuccess only runs when parsing succeeded.
        onAccessTokenDowngraded(activity, (AccessToken) data);
    }

    /**
     * The downgraded token arrived.
     *
     * @param activity the current activity.
     * @param accessToken the downgraded token.
     */
    protected abstract void onAccessTokenDowngraded(FragmentActivity activity,
            AccessToken accessToken);
}
