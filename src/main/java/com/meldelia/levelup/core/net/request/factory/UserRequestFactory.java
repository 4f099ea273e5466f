package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Builds requests for the logged-in user.
 */
public final class UserRequestFactory extends AbstractRequestFactory {

    /**
     * @param context a context; its application context is kept.
     * @param accessTokenRetriever the token retriever.
     */
    public UserRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @return a GET of v15 user: the user whose access token is sent.
     */
    public AbstractRequest buildGetUserRequest() {
        // There is no id in the path or query. The user returned is the one whose token the
        // retriever supplies when the request is sent.
        return new LevelUpRequest(context, HttpMethod.GET, "v15", "user", null, null,
                accessTokenRetriever);
    }
}
