package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.Order;

/**
 * {@link BaseColumns} for orders.
 */
public final class OrderColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "orders";

    /**
     * String; the order's UUID.
     */
    public static final String UUID = "uuid";

    /**
     * Long; the total in cents, or null.
     */
    public static final String TOTAL_AMOUNT = "total_amount";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        // The table name becomes the last path segment, so the URI ends in "orders".
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * @param order the model to store.
     * @return its {@link ContentValues}.
     */
    public static ContentValues toContentValues(final Order order) {
        // The capacity of 2 matches the two columns put below.
        final ContentValues values = new ContentValues(2);
        values.put(UUID, order.getUuid());
        // A null total stores SQL NULL rather than calling getAmount() on null. Otherwise the
        // amount in cents is stored.
        values.put(TOTAL_AMOUNT, null == order.getTotal() ? null : order.getTotal().getAmount());
        return values;
    }
}
