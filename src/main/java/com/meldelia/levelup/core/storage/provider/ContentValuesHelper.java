package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Helpers for {@link ContentValues}.
 */
public final class ContentValuesHelper {

    /**
     * Hidden constructor.
     */
    private ContentValuesHelper() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param values the values.
     * @param key the column.
     * @param value the string; null stores SQL NULL.
     */
    public static void putString(final ContentValues values, final String key,
            final String value) {
        values.put(key, value);
    }

    /**
     * @param context the context.
     * @param uri the table URI.
     * @param values the row.
     * @param keyColumn the key column.
     * @see ContentProviderUtils#insertOrUpdate(Context, Uri, ContentValues, String)
     */
    public static void upsert(final Context context, final Uri uri, final ContentValues values,
            final String keyColumn) {
        ContentProviderUtils.insertOrUpdate(context, uri, values, keyColumn);
    }
}
