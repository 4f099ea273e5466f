package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.UserState;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.UserStateColumns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the user's progress in a campaign ({@link UserState}), by the campaign's id.
 */
public final class UserStateRefreshCallback extends AbstractRetryingRefreshCallback<UserState> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<UserStateRefreshCallback> CREATOR =
            createCreator(UserStateRefreshCallback.class);

    /**
     * The campaign whose user state is requested.
     */
    private final long campaignId;

    /**
     * @param request the request.
     * @param requestTag the worker's tag.
     * @param campaignId the campaign whose user state is requested.
     */
    public UserStateRefreshCallback(final AbstractRequest request, final String requestTag,
            final long campaignId) {
        super(request, requestTag);
        // The campaign id comes from here, not from the body, so it must survive parcelling to
        // reach parseResponse.
        this.campaignId = campaignId;
    }

    /**
     * @param in the parcel to read from.
     */
    public UserStateRefreshCallback(final Parcel in) {
        super(in);
        // It is read right after the parent's fields, matching the order in writeToParcel.
        this.campaignId = in.readLong();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        // The order here must match the parcel constructor.
        out.writeLong(this.campaignId);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final JSONObject json = new JSONObject(response.body);
        // Each JSON key is the column's name. getDouble and getInt throw JSONException on a
        // missing or non-numeric key, so a partial answer stores nothing.
        final UserState userState = new UserState(this.campaignId,
                json.getDouble(UserStateColumns.CURRENT_CYCLE_PERCENT_COMPLETE),
                json.getInt(UserStateColumns.CURRENT_CYCLE_VISIT_NUMBER),
                json.getInt(UserStateColumns.NUM_QUALIFIED_VISITS),
                json.getInt(UserStateColumns.NUM_VISITS_FROM_NEXT_REWARD),
                json.getInt(UserStateColumns.VISIT_NUMBER_OF_NEXT_REWARD));
        // Rows are keyed on the campaign's id, giving one row per campaign.
        ContentProviderUtils.insertOrUpdate(context, UserStateColumns.getContentUri(context),
                UserStateColumns.toContentValues(userState), UserStateColumns.CAMPAIGN_ID);
        return userState;
    }
}
