package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The users table under the name its callers use; see {@link UserColumns}.
 */
public final class UserContract {

    /**
     * Hidden constructor.
     */
    private UserContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see UserColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return UserColumns.getContentUri(context);
    }
}
