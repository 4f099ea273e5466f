package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The apps table under the name its callers use; see {@link AppColumns}.
 */
public final class AppContract {

    /**
     * Hidden constructor.
     */
    private AppContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see AppColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return AppColumns.getContentUri(context);
    }
}
