package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.cursor.LocationCursorFactory;
import com.meldelia.levelup.core.storage.provider.LocationColumns;

import java.util.Locale;

/**
 * Loads a {@link Location} from the content provider.
 */
public final class LocationLoader extends CursorLoaderBase<Location> {

    /**
     * @see CursorLoaderBase#buildResult(Cursor)
     */
    @Override
    protected Location buildResult(final Cursor cursor) {
        // Builds a single Location from the cursor's first row.
        return new LocationCursorFactory(getContext()).from(cursor);
    }

    /**
     * Constructs a new {@code LocationLoader}.
     *
     * @param context the context.
     * @param id its numeric id.
     */
    public LocationLoader(final Context context, final long id) {
        // Selects by id with a bound argument; Locale.US keeps the format independent of the
        // device locale.
        super(context, LocationColumns.getContentUri(context), String.format(Locale.US, "%s=?", "id"),
                new String[] { String.valueOf(id) }, null);
    }

    /**
     * Constructs a new {@code LocationLoader}.
     *
     * @param context the context.
     * @param selection WHERE clause
     * @param selectionArgs WHERE clause arguments
     */
    public LocationLoader(final Context context, final String selection,
            final String[] selectionArgs) {
        // The caller supplies the filter; only the first matching row is used.
        super(context, LocationColumns.getContentUri(context), selection, selectionArgs, null);
    }
}
