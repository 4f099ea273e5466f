package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Store operations under the name some callers use.
 */
public final class ProviderOperations {

    /**
     * Hidden constructor.
     */
    private ProviderOperations() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param uri the table URI.
     * @param values the row.
     * @param keyColumn the key column.
     * @see ContentProviderUtils#insertOrUpdate(Context, Uri, ContentValues, String)
     */
    public static void update(final Context context, final Uri uri, final ContentValues values,
            final String keyColumn) {
        ContentProviderUtils.insertOrUpdate(context, uri, values, keyColumn);
    }
}
