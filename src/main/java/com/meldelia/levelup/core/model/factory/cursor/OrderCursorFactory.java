/*
 * Builds an Order from the cursor's current row, keeping a missing total as null rather than zero.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.storage.provider.OrderColumns;

/**
 * Builds {@link Order} from rows of the orders table.
 */
public final class OrderCursorFactory extends AbstractCursorModelFactory<Order> {

    /**
     * @param context the context.
     */
    public OrderCursorFactory(final Context context) {
        super(context);
    }

    @Override
    public Order from(final Cursor cursor) {
        final int totalIndex = cursor.getColumnIndexOrThrow(OrderColumns.TOTAL_AMOUNT);
        // The NULL check comes first because getLong would turn NULL into 0; a stored 1250 gives
        // MonetaryValue(1250), NULL gives a null total.
        return new Order(CursorUtils.getString(cursor, OrderColumns.UUID), cursor.isNull(totalIndex)
                ? null : new MonetaryValue(cursor.getLong(totalIndex)));
    }
}
