/*
 * Builds a CreditCard from the cursor's current row, turning the integer default-card flag into a
 * boolean and reading the card's ID.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;

/**
 * Builds {@link CreditCard} from rows of the credit_cards table.
 */
public final class CreditCardCursorFactory extends AbstractCursorModelFactory<CreditCard> {

    /**
     * @param context the context.
     */
    public CreditCardCursorFactory(final Context context) {
        super(context);
    }

    @Override
    public CreditCard from(final Cursor cursor) {
        // Any nonzero flag counts as true and NULL falls back to false, so 1 gives true and 0 or
        // NULL give false.
        return new CreditCard(CursorUtils.getBoolean(cursor,
                cursor.getColumnIndexOrThrow(CreditCardColumns.DEFAULT_CARD), false),
                CursorUtils.getLong(cursor, CreditCardColumns.ID));
    }
}
