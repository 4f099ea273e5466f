package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

/**
 * {@link BaseColumns} for locations.
 */
public final class LocationColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "locations";

    /**
     * Long; the server side ID.
     */
    public static final String ID = "id";

    /**
     * Long; the server side ID of the merchant.
     */
    public static final String MERCHANT_ID = "merchant_id";

    /**
     * Double; latitude in degrees.
     */
    public static final String LATITUDE = "latitude";

    /**
     * Double; longitude in degrees.
     */
    public static final String LONGITUDE = "longitude";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }
}
