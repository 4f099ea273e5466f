package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.model.factory.json.CampaignJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.CampaignColumns;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * {@link LevelUpWorkerCallback} for storing campaigns.
 */
public class CampaignRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * Create a refresh callback for campaigns.
     * 
     * @param request the request to execute.
     * @param requestTag the tag to associate.
     */
    public CampaignRefreshCallback(final AbstractRequest request, final String requestTag) {
        super(request, requestTag);
    }

    /**
     * Construct from a parcel.
     * 
     * @param in the parcel to create from.
     */
    public CampaignRefreshCallback(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<CampaignRefreshCallback> CREATOR =
            createCreator(CampaignRefreshCallback.class);

    /**
     * Save the campaign.
     */
    @Override
    protected final Parcelable
            parseResponse(final Context context, final LevelUpResponse response)
                    throws JSONException {
        // Parsing and saving happen together, so a parse error stops anything from being stored.
        return saveCampaign(context, response);
    }

    /**
     * Parse a campaign from a response and save it.
     * 
     * @param context the context to use.
     * @param response the response to parse campaign from.
     * @return the campaign that was parsed and saved.
     * @throws JSONException if the JSON wasn't valid.
     */
    public static final Campaign saveCampaign(final Context context, final LevelUpResponse response)
            throws JSONException {
        final CampaignJsonFactory factory = new CampaignJsonFactory();
        // A null or malformed body throws JSONException before the provider is touched.
        final Campaign campaign = factory.from(new JSONObject(response.body));
        // Keyed on "id", so refreshing the same campaign updates its existing row.
        ContentProviderUtils.insertOrUpdate(context, CampaignColumns.getContentUri(context),
                CampaignColumns.toContentValues(campaign), "id");
        return campaign;
    }
}
