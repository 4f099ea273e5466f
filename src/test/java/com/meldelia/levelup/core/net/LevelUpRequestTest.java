/*
 * Sends LevelUpRequest objects to the local API started for each test and checks status codes,
 * error parsing, the recorded request line and a request that has passed through a Parcel. Whether
 * a token is attached depends both on the AccessTokenCacheRetriever argument and on TestSession
 * holding a logged-in token.
 */
package com.meldelia.levelup.core.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Parcel;

import com.google.gson.JsonObject;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Collections;

/**
 * Requests against the web API stand-in: URL, query, token header, errors and parcelling.
 */
@RunWith(RobolectricTestRunner.class)
public final class LevelUpRequestTest {

    private Context context;
    private ApiStandIn api;

    @Before
    public void setUp() throws Exception {
        context = RuntimeEnvironment.getApplication();
        api = ApiStandIn.start();
    }

    @Test
    public void sendsUrlQueryAndCachedTokenOnlyWithRetriever() throws Exception {
        final LevelUpRequest request = new LevelUpRequest(context, HttpMethod.GET, "v15", "user",
                Collections.singletonMap("api_key", "k 1"), null, new AccessTokenCacheRetriever());

        // Nothing is logged in yet, so no token is sent and the API answers 401.
        assertEquals(401, request.send(context).statusCode);

        TestSession.logIn(api.issueToken(1));
        final LevelUpResponse response = request.send(context);
        assertEquals(ErrorCode.OK, response.errorCode);
        assertEquals("customer@example.com", new JSONObject(response.body).getString("email"));
        // Index 1 is the second recorded call, the logged-in one; the space in the query value is
        // encoded as %20.
        assertEquals("GET v15/user?api_key=k%201", api.calls.get(1));

        // The same request without a retriever: even with a logged-in token none is attached, so
        // the answer is again 401.
        assertEquals(401, new LevelUpRequest(context, HttpMethod.GET, "v15", "user", null, null)
                .send(context).statusCode);
    }

    @Test
    public void parsesErrorsOfANotFound() {
        final LevelUpResponse response = new LevelUpRequest(context, HttpMethod.GET, "v15",
                "nowhere", null, null).send(context);

        assertEquals(ErrorCode.ERROR_NOT_FOUND, response.errorCode);
        assertTrue(response.hasErrors());
        assertEquals("Not found: v15/nowhere", response.errors.get(0).getMessage());
        // A single not-found reply carries no next page, so nextPageUri stays null.
        assertNull(response.nextPageUri);
    }

    @Test
    public void survivesAParcelWithItsMethodAndBody() throws Exception {
        final JsonObject credentials = new JsonObject();
        credentials.addProperty("username", "customer@example.com");
        credentials.addProperty("password", "secret");
        final JsonObject body = new JsonObject();
        body.add("access_token", credentials);
        final Parcel parcel = Parcel.obtain();
        // writeParcelable records the class name, so readParcelable below recreates a
        // LevelUpRequest through the class loader of AbstractRequest.
        parcel.writeParcelable(new LevelUpRequest(context, HttpMethod.POST, "v15", "access_tokens",
                null, new JsonElementRequestBody(body)), 0);
        parcel.setDataPosition(0);
        final AbstractRequest copy = parcel.readParcelable(AbstractRequest.class.getClassLoader());
        parcel.recycle();

        // A 200 with user_id 1 shows the copy kept the POST method and the body nested under
        // access_token.
        final LevelUpResponse response = copy.send(context);

        assertEquals(200, response.statusCode);
        assertEquals(1, new JSONObject(response.body).getLong("user_id"));
    }
}
