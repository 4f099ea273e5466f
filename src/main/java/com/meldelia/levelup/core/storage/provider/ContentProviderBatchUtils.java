package com.meldelia.levelup.core.storage.provider;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.content.OperationApplicationException;
import android.os.RemoteException;

import com.meldelia.levelup.core.util.UtilityClassException;

import java.util.ArrayList;

/**
 * Applies batches of provider operations.
 */
public final class ContentProviderBatchUtils {

    /**
     * Hidden constructor.
     */
    private ContentProviderBatchUtils() {
        // The constructor is private and throws, so the class cannot be instantiated, even through
        // reflection.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param authority the provider's authority.
     * @param operations the operations, applied in order.
     * @throws IllegalStateException if the batch fails.
     */
    public static void applyBatch(final Context context, final String authority,
            final ArrayList<ContentProviderOperation> operations) {
        try {
            // The resolver applies the operations in list order.
            context.getContentResolver().applyBatch(authority, operations);
        } catch (final RemoteException | OperationApplicationException e) {
            // Both checked failures become one unchecked exception that keeps the original as its
            // cause, so callers need no throws clause.
            throw new IllegalStateException(e);
        }
    }
}
