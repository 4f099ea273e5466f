package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.Location;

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
     * String; the location's name.
     */
    public static final String NAME = "name";

    /**
     * String; the street address.
     */
    public static final String STREET_ADDRESS = "street_address";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        // The table name becomes the last path segment of the provider's base URI, so the URI ends
        // in "locations".
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * @param location the value to store.
     * @return its content values.
     */
    public static ContentValues toContentValues(final Location location) {
        // The capacity of 6 matches the six columns put below; _ID is not set.
        final ContentValues values = new ContentValues(6);
        values.put(ID, location.getId());
        values.put(MERCHANT_ID, location.getMerchantId());
        // Both coordinates are stored as doubles in degrees. LocationContract.queryNearby filters
        // on these two columns, so renaming them changes its query.
        values.put(LATITUDE, location.getLatitude());
        values.put(LONGITUDE, location.getLongitude());
        values.put(NAME, location.getName());
        values.put(STREET_ADDRESS, location.getStreetAddress());
        return values;
    }
}
