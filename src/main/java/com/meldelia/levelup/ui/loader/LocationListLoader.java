package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.core.storage.provider.LocationColumns;

import java.util.Collections;
import java.util.List;

/**
 * Loads a list of all {@link Location} objects from the content provider.
 */
public final class LocationListLoader extends CursorLoaderBase<List<Location>> {

    @Override
    protected List<Location> buildResult(final Cursor cursor) {
        // Every row, from the first onward, becomes one entry in the list.
        return new LocationCursorFactory(getContext()).fromList(cursor);
    }

    @Override
    protected List<Location> getFallbackResult() {
        // An empty list on no rows, so an empty result is never null.
        return Collections.emptyList();
    }

    /**
     * Constructs a new {@code LocationListLoader}.
     *
     * @param context the context.
     */
    public LocationListLoader(final Context context) {
        // No filter and no sort: all stored locations are returned.
        super(context, LocationColumns.getContentUri(context), null, null, null);
    }

}
