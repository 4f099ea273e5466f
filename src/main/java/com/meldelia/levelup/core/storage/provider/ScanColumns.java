package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.util.Preconditions;

/**
 * {@link BaseColumns} for scans.
 */
public final class ScanColumns implements BaseColumns {

    /**
     * Lock guarding the lazily built content URI.
     */
    private static final Object[] LOCK = new Object[0];

    /**
     * Cached version of the URI for this table.
     */
    private static volatile Uri sCachedUri = null;

    /**
     * Returns the table name.
     */
    public static final String TABLE_NAME = "scans";

    /**
     * The data associated with a scan.
     */
    public static final String DATA = "data";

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
     * @param data the data to convert.
     * @return {@link ContentValues} containing the data.
     */
    public static ContentValues toContentValues(final String data) {
        Preconditions.checkNotNull(data, "data");

        final ContentValues values = new ContentValues(1);

        values.put(DATA, data);

        return values;
    }
}
