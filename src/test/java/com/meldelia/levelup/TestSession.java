package com.meldelia.levelup;

import android.content.Context;

import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.storage.provider.EncryptingLevelUpProvider;
import com.meldelia.levelup.core.storage.provider.OauthColumns;

import java.io.IOException;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/**
 * The start of the tests that run against the web API stand-in: the provider and a logged-in user.
 */
public final class TestSession {

    /** Hidden constructor. */
    private TestSession() {
    }

    /**
     * Starts the stand-in, sets the provider up and logs user 1 in.
     *
     * @return the stand-in.
     */
    public static ApiStandIn start() throws IOException {
        final ApiStandIn api = ApiStandIn.start();
        provider();
        logIn(api.issueToken(1));
        return api;
    }

    /**
     * Sets the app's provider up.
     */
    public static void provider() {
        Robolectric.setupContentProvider(EncryptingLevelUpProvider.class,
                "com.meldelia.levelup.provider");
    }

    /**
     * Stores the access token as user 1's, as login does.
     *
     * @param token the token.
     * @return the token.
     */
    public static String logIn(final String token) {
        final Context context = RuntimeEnvironment.getApplication();
        context.getContentResolver().insert(OauthColumns.getContentUri(context),
                OauthColumns.toContentValues(new AccessToken(token, null, 1L)));
        return token;
    }
}
