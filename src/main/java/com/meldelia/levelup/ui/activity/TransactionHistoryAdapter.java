/*
 * Binds order rows from a cursor to one-line list items, each showing that order's total with its
 * currency symbol.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.database.Cursor;
import android.support.v4.widget.CursorAdapter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.cursor.OrderCursorFactory;

/**
 * The rows of the order history: each order's total.
 */
public final class TransactionHistoryAdapter extends CursorAdapter {

    /**
     * @param context the context.
     */
    public TransactionHistoryAdapter(final Context context) {
        // The adapter starts with no cursor, so the list stays empty until one is supplied; flags
        // 0 turn on no automatic requery.
        super(context, null, 0);
    }

    @Override
    public View newView(final Context context, final Cursor cursor, final ViewGroup parent) {
        // The root of simple_list_item_1 is a TextView, which bindView relies on when it casts.
        return LayoutInflater.from(context).inflate(android.R.layout.simple_list_item_1, parent,
                false);
    }

    @Override
    public void bindView(final View view, final Context context, final Cursor cursor) {
        // Reads the order at the cursor's current row; an order with no total gets a blank row.
        final MonetaryValue total = new OrderCursorFactory(context).from(cursor).getTotal();
        ((TextView) view).setText(null == total ? null
                : total.getFormattedAmountWithCurrencySymbol(context));
    }
}
