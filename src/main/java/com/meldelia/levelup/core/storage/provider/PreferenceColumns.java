package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * {@link BaseColumns} for preferences.
 */
public final class PreferenceColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "preferences";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        // The table name becomes the last path segment, so the URI ends in "preferences".
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }
}
