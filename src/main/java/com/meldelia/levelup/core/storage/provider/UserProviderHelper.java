package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The users table under the names some callers use; see {@link UserColumns}.
 */
public final class UserProviderHelper {

    /**
     * Hidden constructor.
     */
    private UserProviderHelper() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see UserColumns#getContentUri(Context)
     */
    public static Uri getUri(final Context context) {
        return UserColumns.getContentUri(context);
    }

    /**
     * @param user the value to store.
     * @return its content values.
     * @see UserColumns#toContentValues(User)
     */
    public static ContentValues toValues(final User user) {
        return UserColumns.toContentValues(user);
    }
}
