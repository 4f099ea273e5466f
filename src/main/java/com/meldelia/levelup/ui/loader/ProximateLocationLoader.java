package com.meldelia.levelup.ui.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.core.storage.provider.LocationContract;
import com.meldelia.levelup.ui.model.ProximateLocation;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Loads a list of {@link Location}s sorted ascending by distance from a given point, optionally
 * limited to a maximum number of results.
 */
public final class ProximateLocationLoader extends CursorLoaderBase<List<ProximateLocation>> {
    /**
     * The maximum number of results to include in our results. Method will iterate to make sure it
     * meets this size.
     */
    private final int maxResults;

    /**
     * Radii to try during result enumeration to meet {@link #maxResults}.
     */
    protected static final double[] SEARCH_RADII = new double[] { 1.0f, 2.0f, 4.0f, 8.0f, 16.0f,
        32.0f, 64.0f, 1024.0f, 2048.0f, 4096.0f };

    /**
     * Distances are computed here rather than in SQL, and the list is then sorted nearest first.
     */
    @Override
    protected List<ProximateLocation> buildResult(final Cursor cursor) {
        List<Location> locations = new LocationCursorFactory(getContext()).fromList(cursor);

        List<ProximateLocation> result = new ArrayList<ProximateLocation>(locations.size());

        for (int i = 0; i < locations.size(); i++) {
            final Location oneLocation = locations.get(i);

            // distanceBetween writes the distance in meters into distanceResult[0]; the buffer is
            // reused for every row.
            android.location.Location.distanceBetween(latitude, longitude, oneLocation.getLatitude(),
                    oneLocation.getLongitude(), distanceResult);

            result.add(i, new ProximateLocation(oneLocation, distanceResult[0]));
        }

        Collections.sort(result, new ProximateLocationComparator());

        // maxResults of 0 means no limit; for example 12 results with maxResults 5 keep only the 5
        // nearest.
        if (0 != maxResults && result.size() > maxResults) {
            result = new ArrayList<ProximateLocation>(result.subList(0, maxResults));
        }

        return result;
    }

    @Override
    protected List<ProximateLocation> getFallbackResult() {
        return Collections.emptyList();
    }

    /**
     * Constructs a new {@code ProximateLocationLoader}.
     *
     * @param context the context.
     * @param selection the WHERE clause to select by.
     * @param selectionArgs the WHERE clause parameters.
     * @param latitude the latitude of the search origin.
     * @param longitude the longitude of the search origin.
     * @param maxResults the number of results to try to fetch and the most to return, or 0 to
     *        indicate no limit.
     */
    public ProximateLocationLoader(final Context context, final String selection,
            final String[] selectionArgs, final double latitude, final double longitude,
            final int maxResults) {
        super(context, LocationColumns.getContentUri(context), selection, selectionArgs, null);
        this.latitude = latitude;
        this.longitude = longitude;
        this.maxResults = maxResults;
    }

    @Override
    /* package */final Cursor query(final ContentResolver contentResolver, final Uri uri,
            final String[] projection, final String selection, final String[] selectionArgs,
            final String sortOrder) {

        // Try a geo query. If we have less than maxResults available,
        // relax the query.
        if (0 != maxResults) {
            Cursor result = null;

            for (double oneRadius : SEARCH_RADII) {
                if (null != result) {
                    // The cursor from the previous, smaller radius is closed before the next query
                    // to avoid leaking it.
                    result.close();
                }

                result = LocationContract.queryNearby(contentResolver, uri, latitude, longitude,
                        oneRadius, projection, selection, selectionArgs, sortOrder);

                // For example, with maxResults 3: a radius of 1 gives 1 row and 2 gives 2, so the
                // loop stops at 4 with 5 rows.
                if (maxResults <= result.getCount()) {
                    break;
                }
            }

            return result;
        } else {
            // Without a limit there is no geo query and all matching rows are returned.
            return super.query(contentResolver, uri, projection, selection, selectionArgs,
                    sortOrder);
        }

    }

    /**
     * The center longitude of the search spot.
     */
    private final double longitude;

    /**
     * The center latitude of the search spot.
     */
    private final double latitude;

    /**
     * Temporary results value.
     */
    private final float[] distanceResult = new float[1];
}
