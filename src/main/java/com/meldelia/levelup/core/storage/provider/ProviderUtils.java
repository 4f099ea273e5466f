package com.meldelia.levelup.core.storage.provider;

import android.content.ContentProviderOperation;
import android.content.Context;

import com.meldelia.levelup.core.util.UtilityClassException;

import java.util.ArrayList;

/**
 * Provider helpers under the name some callers use.
 */
public final class ProviderUtils {

    /**
     * Hidden constructor.
     */
    private ProviderUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param authority the provider's authority.
     * @param operations the operations, applied in order.
     * @see ContentProviderBatchUtils#applyBatch(Context, String, ArrayList)
     */
    public static void applyBatch(final Context context, final String authority,
            final ArrayList<ContentProviderOperation> operations) {
        ContentProviderBatchUtils.applyBatch(context, authority, operations);
    }
}
