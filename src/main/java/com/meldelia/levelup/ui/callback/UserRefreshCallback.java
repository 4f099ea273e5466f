package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.UserColumns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the current user (GET v15 user) in the users table, by its id.
 */
public final class UserRefreshCallback extends AbstractRetryingRefreshCallback<User> {

    /**
     * Creator for the parcelable interface.
     */
    public static final Parcelable.Creator<UserRefreshCallback> CREATOR =
            createCreator(UserRefreshCallback.class);

    /**
     * @param request the request.
     * @param requestTag the tag to associate with the request.
     */
    public UserRefreshCallback(final AbstractRequest request, final String requestTag) {
        super(request, requestTag);
    }

    /**
     * @param in the parcel to read from.
     */
    public UserRefreshCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // The body must be a single JSON object. A malformed body throws JSONException, and
        // nothing is stored.
        final User user = new UserJsonFactory().from(new JSONObject(response.body));
        // Rows are matched on the literal "id" column. That name must stay in step with the users
        // table's id column.
        ContentProviderUtils.insertOrUpdate(context, UserColumns.getContentUri(context),
                UserColumns.toContentValues(user), "id");
        return user;
    }
}
