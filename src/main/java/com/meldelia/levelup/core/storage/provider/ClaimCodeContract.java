package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The scanned claim code table under the name its callers use; see {@link ScanColumns}.
 */
public final class ClaimCodeContract {

    /**
     * Hidden constructor.
     */
    private ClaimCodeContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see ScanColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return ScanColumns.getContentUri(context);
    }

    /**
     * @param data the value to store.
     * @return its content values.
     * @see ScanColumns#toContentValues(String)
     */
    public static ContentValues toContentValues(final String data) {
        return ScanColumns.toContentValues(data);
    }
}
