package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.Loyalty;

/**
 * {@link BaseColumns} for loyalties.
 */
public final class LoyaltyColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "loyalties";

    /**
     * Long; the server side ID of the merchant.
     */
    public static final String MERCHANT_ID = "merchant_id";

    /**
     * Integer; the progress towards the next reward, in percent.
     */
    public static final String PROGRESS_PERCENT = "progress_percent";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        // The table name becomes the last path segment, so the URI ends in "loyalties".
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * @param loyalty the value to store.
     * @return its content values.
     */
    public static ContentValues toContentValues(final Loyalty loyalty) {
        // The capacity of 2 matches the two puts. No server side ID column is defined, only the
        // merchant id.
        final ContentValues values = new ContentValues(2);
        values.put(MERCHANT_ID, loyalty.getMerchantId());
        // The percent is stored as given, with no range check here.
        values.put(PROGRESS_PERCENT, loyalty.getProgressPercent());
        return values;
    }
}
