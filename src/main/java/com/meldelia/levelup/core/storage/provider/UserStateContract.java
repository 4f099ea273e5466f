package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The user states table under the name its callers use; see {@link UserStateColumns}.
 */
public final class UserStateContract {

    /**
     * Hidden constructor.
     */
    private UserStateContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see UserStateColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return UserStateColumns.getContentUri(context);
    }
}
