package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.PaymentToken;

/**
 * {@link BaseColumns} for payment tokens.
 */
public final class PaymentTokenColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "payment_tokens";

    /**
     * String; the token data, stored encrypted.
     */
    public static final String DATA = "data";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        // The table name becomes the last path segment, so the URI ends in "payment_tokens".
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * @param paymentToken the model to store.
     * @return its {@link ContentValues}.
     */
    public static ContentValues toContentValues(final PaymentToken paymentToken) {
        // This puts the plain token data; nothing in this method encrypts it.
        final ContentValues values = new ContentValues(1);
        values.put(DATA, paymentToken.getData());
        return values;
    }
}
