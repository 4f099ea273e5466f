package com.meldelia.levelup.core.net.request.factory;

import android.content.Context;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;

/**
 * Builds the requests for one permissions request: fetch it, and answer it.
 */
public final class PermissionsRequestRequestFactory extends AbstractRequestFactory {

    /**
     * @param context the context.
     * @param accessTokenRetriever gives the access token.
     */
    public PermissionsRequestRequestFactory(final Context context,
            final AccessTokenCacheRetriever accessTokenRetriever) {
        super(context, accessTokenRetriever);
    }

    /**
     * @param id the permissions request's id.
     * @return GET v15 permissions_requests/{id}.
     */
    public AbstractRequest buildRequest(final long id) {
        // The id is appended as decimal text, so id 42 gives permissions_requests/42.
        return new LevelUpRequest(context, HttpMethod.GET, "v15", "permissions_requests/" + id,
                null, null, accessTokenRetriever);
    }

    /**
     * @param id the permissions request's id.
     * @param state the user's answer.
     * @return PUT v15 permissions_requests/{id} with {"permissions_request": {"state": ...}}.
     */
    public AbstractRequest buildUpdateRequest(final long id, final PermissionsRequest.State state) {
        final JsonObject fields = new JsonObject();
        // Gson writes the enum in its JSON form: the constant's name, or its @SerializedName value
        // when it has one. Renaming a constant therefore changes what is sent.
        fields.add("state", new Gson().toJsonTree(state));
        final JsonObject body = new JsonObject();
        body.add("permissions_request", fields);
        // PUT to the same path the fetch uses, with no query. The wrapped JSON object is the whole
        // body.
        return new LevelUpRequest(context, HttpMethod.PUT, "v15", "permissions_requests/" + id,
                null, new JsonElementRequestBody(body), accessTokenRetriever);
    }
}
