package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.util.CoreUtils;

/**
 * Builds requests for campaigns (the v14 campaign model).
 */
public class CampaignRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever.
     */
    public CampaignRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        // Campaign requests carry the retriever, so they send the user's cached token.
        super(context, accessTokenRetriever);
    }

    /**
     * @param campaignId the campaign's id.
     * @return a GET of v14 campaigns/{campaignId}.
     */
    public AbstractRequest getCampaignRequest(final int campaignId) {
        // Pinned to v14, not v15. The id fills %d, e.g. 42 gives the path campaigns/42; no query
        // and no body.
        return new LevelUpRequest(context, HttpMethod.GET, "v14",
                CoreUtils.format("campaigns/%d", campaignId), null, null, accessTokenRetriever);
    }
}
