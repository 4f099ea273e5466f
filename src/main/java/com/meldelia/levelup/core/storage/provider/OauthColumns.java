package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.util.Preconditions;
import com.meldelia.levelup.core.model.AccessToken;

/**
 * {@link BaseColumns} for oauth.
 */
public final class OauthColumns implements BaseColumns {

    /**
     * Lock guarding the lazily built content URI.
     */
    private static final Object[] LOCK = new Object[0];

    /**
     * Cached version of the URI for this table.
     */
    private static volatile Uri sCachedUri = null;

    /**
     * Returns the access token.
     */
    public static final String OAUTH_TOKEN = "oauth_token";

    /**
     * Returns the merchant ID.
     */
    public static final String MERCHANT_ID = "merchant_id";

    /**
     * Returns the user ID.
     */
    public static final String USER_ID = "user_id";

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "oauths";

    /**
     * Constructs the content URI for this table using the given context.
     *
     * @param context used to lookup authority.
     * @return the content URI.
     */
    public static Uri getContentUri(final Context context) {
        Uri uri = sCachedUri;
        if (null == uri) {
            synchronized (LOCK) {
                uri = sCachedUri;
                if (null == uri) {
                    uri = BaseLevelUpProvider.getBaseUri(context).buildUpon()
                            .appendPath(TABLE_NAME).build();
                    sCachedUri = uri;
                }
            }
        }
        return uri;
    }

    /**
     * @param accessToken the access token to convert to ContentValues.
     * @return the {@link ContentValues} representation.
     */
    public static ContentValues toContentValues(final AccessToken accessToken) {
        Preconditions.checkNotNull(accessToken, "token");

        final ContentValues values = new ContentValues(3);

        values.put(OAUTH_TOKEN, accessToken.getAccessToken());
        values.put(MERCHANT_ID, accessToken.getMerchantId());
        values.put(USER_ID, accessToken.getUserId());

        return values;
    }
}
