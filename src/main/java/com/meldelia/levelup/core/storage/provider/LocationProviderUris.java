package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The locations table URI under the name some callers use.
 */
public final class LocationProviderUris {

    /**
     * Hidden constructor.
     */
    private LocationProviderUris() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see LocationColumns#getContentUri(Context)
     */
    public static Uri getUri(final Context context) {
        return LocationColumns.getContentUri(context);
    }
}
