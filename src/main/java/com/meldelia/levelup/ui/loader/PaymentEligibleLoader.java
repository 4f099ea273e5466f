package com.meldelia.levelup.ui.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import com.meldelia.levelup.core.model.factory.cursor.CursorUtils;
import com.meldelia.levelup.core.storage.provider.PaymentTokenColumns;
import com.meldelia.levelup.core.storage.provider.PushPaymentTokenContract;

import java.util.Locale;

/**
 * Loads whether the payment token is payment-eligible: {@code true} if a payment token is
 * stored, {@code false} if only a pushed payment token request exists for it, and {@code null}
 * if there is neither.
 */
public final class PaymentEligibleLoader extends CursorLoaderBase<Boolean> {

    /**
     * The new column included in the result of the query.
     */
    private static final String PAYMENT_ELIGIBLE_COLUMN =
            PaymentEligibleLoader.class.getName() + ".payment_eligible";

    @Override
    protected Boolean buildResult(final Cursor cursor) {
        // Reads column 0 of the synthetic cursor, where 1 means eligible and 0 means not eligible.
        return CursorUtils.getBoolean(cursor, 0, false);
    }

    /**
     * Constructs a new {@code PaymentEligibleLoader}.
     *
     * @param context the context.
     */
    public PaymentEligibleLoader(final Context context) {
        super(context, PaymentTokenColumns.getContentUri(context), null, null, null);
    }

    /**
     * Returns a {@code Cursor} holding whether the payment token is payment-eligible.
     *
     * @param contentResolver the {@code ContentResolver} to do the query against.
     * @param uri the {@code Uri} to query from.
     * @param projection the projection to query
     * @param selection the WHERE clause for the query
     * @param selectionArgs the arguments to the {@code selection}.
     * @param sortOrder the sort order to use
     * @return the {@code Cursor} holding the query result
     */
    /* package */
    @Override
    final Cursor query(final ContentResolver contentResolver,
            final Uri uri,
            final String[] projection,
            final String selection,
            final String[] selectionArgs,
            final String sortOrder) {
        Cursor backingData = null;
        Cursor eligibilityRequestCursor = null;

        try {
            // Any stored payment token row counts as eligible.
            backingData =
                    super.query(contentResolver, uri, projection, selection, selectionArgs,
                            sortOrder);

            // Looks for a pushed payment token request whose content id is derived from the same
            // uri and selection.
            eligibilityRequestCursor =
                    contentResolver.query(PushPaymentTokenContract.getContentUri(getContext()), null,
                            String.format(Locale.US, "%s = ?", "content_id"),
                            new String[] { PushPaymentTokenContract.getContentId(uri, selection, selectionArgs) },
                            null);

            final MatrixCursor result = new MatrixCursor(new String[] { PAYMENT_ELIGIBLE_COLUMN });

            // A stored token wins: if both exist, the result is 1.
            if (backingData.getCount() > 0) {
                result.newRow().add(1);
            } else if (eligibilityRequestCursor.getCount() > 0) {
                result.newRow().add(0);
            }

            // The MatrixCursor holds its own copy of the values, so the source cursors can be
            // closed in finally.
            return result;
        } finally {
            if (null != backingData) {
                backingData.close();
            }

            if (null != eligibilityRequestCursor) {
                eligibilityRequestCursor.close();
            }
        }
    }
}
