package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The loyalties table under the name its callers use; see {@link LoyaltyColumns}.
 */
public final class LoyaltyContract {

    /**
     * Hidden constructor.
     */
    private LoyaltyContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see LoyaltyColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return LoyaltyColumns.getContentUri(context);
    }
}
