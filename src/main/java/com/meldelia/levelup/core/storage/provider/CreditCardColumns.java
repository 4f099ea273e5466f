package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * {@link BaseColumns} for credit cards.
 */
public final class CreditCardColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "credit_cards";

    /**
     * Long; the server side ID.
     */
    public static final String ID = "id";

    /**
     * Boolean; whether this is the card that pays.
     */
    public static final String DEFAULT_CARD = "default_card";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        // Appends "credit_cards" as the last path segment of the provider's base URI. The row
        // whose DEFAULT_CARD is set marks the card that pays.
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }
}
