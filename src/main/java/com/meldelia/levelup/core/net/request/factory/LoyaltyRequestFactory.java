package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.util.CoreUtils;

/**
 * Builds requests for the user's loyalty at a merchant.
 */
public final class LoyaltyRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever.
     */
    public LoyaltyRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        // The retriever is kept so that every built request can carry the user's token.
        super(context, accessTokenRetriever);
    }

    /**
     * @param merchantId the merchant's id.
     * @return a GET of v15 merchants/{merchantId}/loyalty.
     */
    public AbstractRequest buildGetLoyaltyRequest(final long merchantId) {
        // The merchant id fills the path, so 7 gives merchants/7/loyalty. There is no query and no
        // body; only the path changes per merchant.
        return new LevelUpRequest(context, HttpMethod.GET, "v15",
                CoreUtils.format("merchants/%d/loyalty", merchantId), null, null,
                accessTokenRetriever);
    }
}
