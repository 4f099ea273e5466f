/*
 * Loads every stored credit card as one list. The base loader queries the credit card URI, and the
 * factory builds the whole list starting from the first row.
 */
package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.model.factory.cursor.CreditCardCursorFactory;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;

import java.util.Collections;
import java.util.List;
import java.util.Locale;

/**
 * Loads all credit cards from the content provider.
 */
public final class CreditCardListLoader extends CursorLoaderBase<List<CreditCard>> {

    @Override
    protected List<CreditCard> buildResult(final Cursor cursor) {
        return new CreditCardCursorFactory(getContext()).fromList(cursor);
    }

    @Override
    protected List<CreditCard> getFallbackResult() {
        // With no rows, callbacks receive an empty list instead of the base class's null result.
        return Collections.emptyList();
    }

    /**
     * Constructs a credit cards loader.
     *
     * @param context the context.
     */
    public CreditCardListLoader(final Context context) {
        // No selection is given, so every row is returned; the format yields the sort order "id
        // ASC".
        super(context, CreditCardColumns.getContentUri(context), null, null,
                String.format(Locale.US, "%s ASC", "id"));
    }

}
