package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

import java.util.Arrays;

/**
 * Records of payment token requests that were pushed to the server, one per queried content.
 */
public final class PushPaymentTokenContract {

    /**
     * Hidden constructor.
     */
    private PushPaymentTokenContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "push_payment_tokens";

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     */
    public static Uri getContentUri(final Context context) {
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * @param uri the queried URI.
     * @param selection the query's selection, or null.
     * @param selectionArgs its arguments, or null.
     * @return the id of that content.
     */
    public static String getContentId(final Uri uri, final String selection,
            final String[] selectionArgs) {
        // Null parts appear as "null". For example, selection "id = ?" with args {"5"} yields an
        // id ending in "|id = ?|[5]". Identical queries map to the same id.
        return uri + "|" + selection + "|" + Arrays.toString(selectionArgs);
    }
}
