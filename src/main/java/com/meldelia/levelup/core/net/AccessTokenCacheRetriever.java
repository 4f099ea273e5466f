package com.meldelia.levelup.core.net;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.storage.provider.OauthColumns;

/**
 * Reads the access token that is cached in the provider when a request is sent, so a request
 * built before login carries the token that login stored.
 */
public final class AccessTokenCacheRetriever {

    /**
     * @param context the context.
     * @return the cached access token, or null when no user is logged in.
     */
    public String getAccessToken(final Context context) {
        // The provider is queried on every call, so the token returned is the one stored at that
        // moment.
        final Cursor cursor = context.getContentResolver().query(
                OauthColumns.getContentUri(context), new String[] { OauthColumns.OAUTH_TOKEN },
                null, null, null);
        try {
            // Only the first row is read; an empty cursor means no token is stored.
            return cursor.moveToFirst() ? cursor.getString(0) : null;
        } finally {
            // Runs even when reading the row throws.
            cursor.close();
        }
    }
}
