package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;

/**
 * The screens' name for {@link CampaignRequestFactory}.
 */
public final class CampaignRequestBuilder extends CampaignRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever.
     */
    public CampaignRequestBuilder(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param campaignId the campaign's id.
     * @return the campaign request.
     * @see #getCampaignRequest(int)
     */
    public AbstractRequest build(final int campaignId) {
        return getCampaignRequest(campaignId);
    }
}
