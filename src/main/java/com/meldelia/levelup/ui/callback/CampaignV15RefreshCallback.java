package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.factory.json.CampaignV15JsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.CampaignV15Columns;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link LevelUpWorkerCallback} for storing v15 campaigns.
 */
public final class CampaignV15RefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * Creates a callback for working with v15 campaigns.
     * 
     * @param request the request to execute.
     * @param requestTag the tag to give to the worker.
     */
    public CampaignV15RefreshCallback(final AbstractRequest request, final String requestTag) {
        super(request, requestTag);
    }

    /**
     * Construct from a parcel.
     * 
     * @param in the parcel to create from.
     */
    public CampaignV15RefreshCallback(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CampaignV15RefreshCallback>
            CREATOR = createCreator(CampaignV15RefreshCallback.class);

    /**
     * Store the campaign.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final CampaignV15JsonFactory factory = new CampaignV15JsonFactory();

        // A null or malformed body throws JSONException before anything is written.
        final CampaignV15 campaign = factory.from(new JSONObject(response.body));
        // Upsert on "id" keeps one row per campaign.
        ContentProviderUtils.insertOrUpdate(context, CampaignV15Columns.getContentUri(context),
                CampaignV15Columns.toContentValues(campaign), "id");
        return campaign;
    }
}
