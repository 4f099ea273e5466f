package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The payment token table under the name its callers use; see {@link PaymentTokenColumns}.
 */
public final class PaymentTokenContract {

    /**
     * Hidden constructor.
     */
    private PaymentTokenContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see PaymentTokenColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return PaymentTokenColumns.getContentUri(context);
    }

    /**
     * @param paymentToken the value to store.
     * @return its content values.
     * @see PaymentTokenColumns#toContentValues(PaymentToken)
     */
    public static ContentValues toContentValues(final PaymentToken paymentToken) {
        return PaymentTokenColumns.toContentValues(paymentToken);
    }
}
