/*
 * Parses the user's loyalty at one merchant from a JSON object answer and writes it into the
 * loyalty table, matched on the merchant id. The request and worker tag pass through to the
 * retrying base class, and the parcel constructor lets CREATOR rebuild the callback.
 */
package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.factory.json.LoyaltyJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.LoyaltyColumns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the user's loyalty at a merchant, by the merchant's id.
 */
public final class LoyaltyRefreshCallback extends AbstractRetryingRefreshCallback<Loyalty> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<LoyaltyRefreshCallback> CREATOR =
            createCreator(LoyaltyRefreshCallback.class);

    /**
     * @param request the request.
     * @param requestTag the worker's tag.
     */
    public LoyaltyRefreshCallback(final AbstractRequest request, final String requestTag) {
        super(request, requestTag);
    }

    /**
     * @param in the parcel to read from.
     */
    public LoyaltyRefreshCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // A malformed body throws JSONException here, before anything is stored.
        final Loyalty loyalty = new LoyaltyJsonFactory().from(new JSONObject(response.body));
        // MERCHANT_ID is the match key, so each merchant keeps one loyalty row that later answers
        // update.
        ContentProviderUtils.insertOrUpdate(context, LoyaltyColumns.getContentUri(context),
                LoyaltyColumns.toContentValues(loyalty), LoyaltyColumns.MERCHANT_ID);
        // The same loyalty object that was stored is returned as the parsed result.
        return loyalty;
    }
}
