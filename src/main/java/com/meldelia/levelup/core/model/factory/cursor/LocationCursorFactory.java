/*
 * Builds a Location from the cursor's current row, reading the ID, coordinates, merchant ID, name
 * and street address; the base class's fromList calls it once per row from the cursor's position
 * onward.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.storage.provider.LocationColumns;

/**
 * Builds {@link Location} from rows of the locations table.
 */
public final class LocationCursorFactory extends AbstractCursorModelFactory<Location> {

    /**
     * @param context the context.
     */
    public LocationCursorFactory(final Context context) {
        super(context);
    }

    @Override
    public Location from(final Cursor cursor) {
        // The argument order must match the Location constructor; NULL coordinates read as 0.0 and
        // NULL IDs as 0.
        return new Location(CursorUtils.getLong(cursor, LocationColumns.ID),
                CursorUtils.getDouble(cursor, LocationColumns.LATITUDE),
                CursorUtils.getDouble(cursor, LocationColumns.LONGITUDE),
                CursorUtils.getLong(cursor, LocationColumns.MERCHANT_ID),
                CursorUtils.getString(cursor, LocationColumns.NAME),
                CursorUtils.getString(cursor, LocationColumns.STREET_ADDRESS));
    }
}
