package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.model.factory.cursor.OrderCursorFactory;
import com.meldelia.levelup.core.storage.provider.OrderColumns;

/**
 * Loads an {@link Order} from the content provider.
 */
public final class OrderLoader extends CursorLoaderBase<Order> {

    @Override
    protected Order buildResult(final Cursor cursor) {
        return new OrderCursorFactory(getContext()).from(cursor);
    }

    /**
     * Constructs a new {@code OrderLoader}.
     *
     * @param context the context.
     * @param selection the WHERE clause
     * @param selectionArgs the WHERE clause arguments.
     */
    public OrderLoader(final Context context,
            final String selection,
            final String[] selectionArgs) {
        super(context, OrderColumns.getContentUri(context), selection, selectionArgs, null);
    }
}
