package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The credit cards table's default flag; the columns are in {@link CreditCardColumns}.
 */
public final class CreditCardContract {

    /**
     * Hidden constructor.
     */
    private CreditCardContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param isDefault whether the card is the one that pays.
     * @return content values that set the default flag.
     */
    public static ContentValues getDefaultFlagValues(final boolean isDefault) {
        // These values hold only the flag, so an update with them changes no other column of the
        // matched rows.
        final ContentValues values = new ContentValues(1);
        values.put(CreditCardColumns.DEFAULT_CARD, isDefault);
        return values;
    }
}
