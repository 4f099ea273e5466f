package com.meldelia.levelup.core.storage.provider;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Stores single rows through the content resolver.
 */
public final class ContentProviderUtils {

    /**
     * Hidden constructor.
     */
    private ContentProviderUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * Updates the rows whose key column holds the key value of {@code values}, or inserts
     * {@code values} when there is none (or the key value is null).
     *
     * @param context the context.
     * @param uri the table URI.
     * @param values the row.
     * @param keyColumn the key column, e.g. "id".
     */
    public static void insertOrUpdate(final Context context, final Uri uri,
            final ContentValues values, final String keyColumn) {
        final ContentResolver resolver = context.getContentResolver();
        // The key is read as a string because it is bound as a selection argument; a numeric id of
        // 5 becomes "5".
        final String key = values.getAsString(keyColumn);
        // A null key skips the update and always inserts. Otherwise every matching row is updated,
        // and an insert happens only when no row matched.
        if (null == key
                || 0 == resolver.update(uri, values, keyColumn + " = ?", new String[] { key })) {
            resolver.insert(uri, values);
        }
    }
}
