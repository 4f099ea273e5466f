package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The access token table under the name its callers use; see {@link OauthColumns}.
 */
public final class AccessTokenContract {

    /**
     * Hidden constructor.
     */
    private AccessTokenContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see OauthColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return OauthColumns.getContentUri(context);
    }
}
