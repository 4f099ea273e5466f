package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * A factory of paged list requests, which follows the server's next-page links.
 */
public abstract class AbstractPagingRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever, or null.
     */
    protected AbstractPagingRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param nextPageUri the next-page link of the last page, or null.
     * @return a GET of that link as it stands, or null when there is no next page.
     */
    public AbstractRequest buildNextPageRequest(final Uri nextPageUri) {
        // The link is fetched as the server gave it, with no version or query rebuilt, and with
        // the same token retriever as the first page. A null link ends paging.
        return null == nextPageUri ? null
                : new LevelUpRequest(context, HttpMethod.GET, nextPageUri, accessTokenRetriever);
    }
}
