package com.meldelia.levelup;

import android.content.Context;

import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.storage.provider.OauthColumns;

import java.io.IOException;

import org.robolectric.RuntimeEnvironment;

/**
 * The start of the tests that run against the web API stand-in: a logged-in user.
 */
public final class TestSession {

    /** Hidden constructor. */
    private TestSession() {
    }

    /**
     * Starts the stand-in and logs user 1 in.
     *
     * @return the stand-in.
     */
    public static ApiStandIn start() throws IOException {
        final ApiStandIn api = ApiStandIn.start();
        // The token comes from the ApiStandIn itself, so the ApiStandIn knows it when requests
        // carry it.
        logIn(api.issueToken(1));
        return api;
    }

    /**
     * Stores the access token as user 1's, as login does.
     *
     * @param token the token.
     */
    public static void logIn(final String token) {
        final Context context = RuntimeEnvironment.getApplication();
        // The token row alone makes the app count user 1 as logged in; LogoutUtil deletes this row
        // first to log out.
        context.getContentResolver().insert(OauthColumns.getContentUri(context),
                OauthColumns.toContentValues(new AccessToken(token, null, 1L)));
    }
}
