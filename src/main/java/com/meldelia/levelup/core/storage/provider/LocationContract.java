package com.meldelia.levelup.core.storage.provider;

import android.content.ContentResolver;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;

import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Nearby queries on the locations table; the columns are in {@link LocationColumns}.
 */
public final class LocationContract {

    /**
     * Kilometers per degree of latitude.
     */
    private static final double KM_PER_DEGREE = 111.32;

    /**
     * Hidden constructor.
     */
    private LocationContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * Queries the locations within a box around a point, on top of the caller's selection.
     *
     * @param resolver the resolver.
     * @param uri the locations URI.
     * @param latitude the latitude of the center, in degrees.
     * @param longitude the longitude of the center, in degrees.
     * @param radius half the box's side, in kilometers.
     * @param projection the columns, or null for all.
     * @param selection the caller's selection, or null.
     * @param selectionArgs its arguments.
     * @param sortOrder the order, or null.
     * @return the locations in the box.
     */
    public static Cursor queryNearby(final ContentResolver resolver, final Uri uri,
            final double latitude, final double longitude, final double radius,
            final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {
        // One degree of latitude spans about 111.32 km, so a radius of 10 km gives 10 / 111.32 ≈
        // 0.0898 degrees.
        final double latitudeDelta = radius / KM_PER_DEGREE;
        // A degree of longitude shrinks with cos(latitude). At 60 degrees cos is 0.5, so the same
        // 10 km gives about 0.1797 degrees. Near the poles the range grows very wide.
        final double longitudeDelta = latitudeDelta / Math.cos(Math.toRadians(latitude));
        // concatenateWhere wraps both parts in parentheses, so an OR in the caller's selection
        // cannot widen the box. The box arguments follow the caller's, in placeholder order. The
        // area is a square, so its corners lie radius × √2 from the center.
        return resolver.query(uri, projection, DatabaseUtils.concatenateWhere(selection,
                LocationColumns.LATITUDE + " BETWEEN ? AND ? AND " + LocationColumns.LONGITUDE
                        + " BETWEEN ? AND ?"),
                DatabaseUtils.appendSelectionArgs(selectionArgs, new String[] {
                    CoreUtils.format("%f", latitude - latitudeDelta),
                    CoreUtils.format("%f", latitude + latitudeDelta),
                    CoreUtils.format("%f", longitude - longitudeDelta),
                    CoreUtils.format("%f", longitude + longitudeDelta) }),
                sortOrder);
    }
}
