package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The orders table under the name its callers use; see {@link OrderColumns}.
 */
public final class OrderContract {

    /**
     * Hidden constructor.
     */
    private OrderContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see OrderColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return OrderColumns.getContentUri(context);
    }

    /**
     * @param order the value to store.
     * @return its content values.
     * @see OrderColumns#toContentValues(Order)
     */
    public static ContentValues toContentValues(final Order order) {
        return OrderColumns.toContentValues(order);
    }
}
