package com.meldelia.levelup.ui.fragment.registration;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.OauthColumns;
import com.meldelia.levelup.ui.callback.AbstractDowngradeAccessTokenCallback;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.FormUtils;

import org.json.JSONException;

/**
 * Stores the access token that login or sign-up answers with (the one that
 * AccessTokenCacheRetriever reads), then tells the login or sign-up fragment under its tag.
 */
public final class AccessTokenSubmitCallback extends AbstractSubmitRequestCallback<AccessToken> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<AccessTokenSubmitCallback> CREATOR =
            createCreator(AccessTokenSubmitCallback.class);

    /**
     * The tag of the form fragment.
     */
    private final String tag;

    /**
     * @param tag the tag of the form fragment.
     */
    public AccessTokenSubmitCallback(final String tag) {
        super();
        this.tag = tag;
    }

    /**
     * @param in the parcel to read from.
     */
    public AccessTokenSubmitCallback(final Parcel in) {
        // This reads in the same order that writeToParcel writes: the superclass state first, then
        // the tag.
        super(in);
        this.tag = in.readString();
    }

    /**
     * POSTs a form's fields to v15/{path}.
     *
     * @param form the login or sign-up fragment.
     * @param tag the fragment's tag.
     * @param path the path.
     * @param rootKey the body's root key.
     */
    /* package */ static void submit(final Fragment form, final String tag, final String path,
            final String rootKey) {
        // The form's view must exist, because FormUtils builds the body from its fields. The
        // request has no query and uses the POST method.
        LevelUpWorkerFragment.startWorker(form.getFragmentManager(), new LevelUpRequest(
                form.getActivity(), HttpMethod.POST, "v15", path, null,
                FormUtils.toBody(form.getView(), rootKey)), new AccessTokenSubmitCallback(tag),
                null, null, null);
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        out.writeString(this.tag);
    }

    /**
     * Replaces the stored access token with {access_token, user_id, merchant_id?}.
     */
    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // The token is parsed before anything is deleted. If parsing throws, the stored token is
        // left as it was.
        final AccessToken token = AbstractDowngradeAccessTokenCallback.parseAccessToken(response);
        final Uri uri = OauthColumns.getContentUri(context);
        // Deleting before inserting leaves at most one stored token row, the one just answered.
        context.getContentResolver().delete(uri, null, null);
        context.getContentResolver().insert(uri, OauthColumns.toContentValues(token));
        return token;
    }

    @Override
    protected void onSuccess(final FragmentActivity activity, final Parcelable data) {
        // The form must still be added under this tag. Anything that is not a login fragment is
        // treated as the sign-up fragment.
        final Fragment form = activity.getSupportFragmentManager().findFragmentByTag(this.tag);
        if (form instanceof AbstractLoginFragment) {
            ((AbstractLoginFragment) form).finishWithSuccess(activity);
        } else {
            ((AbstractSignUpFragment) form).onSignUpSuccess(activity);
        }
    }
}
