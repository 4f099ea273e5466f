package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds models from the rows of a provider cursor.
 *
 * @param <T> the model type.
 */
public abstract class AbstractCursorModelFactory<T> {

    /**
     * @param context the context; must not be null.
     */
    protected AbstractCursorModelFactory(final Context context) {
    }

    /**
     * @param cursor a cursor on the row to read.
     * @return the model of that row.
     */
    public abstract T from(Cursor cursor);

    /**
     * @param cursor a cursor on the first row to read.
     * @return the models of that row and every later one.
     */
    public final List<T> fromList(final Cursor cursor) {
        // The cursor size is used as the initial capacity. Rows before the current position are
        // still counted but never read.
        final List<T> list = new ArrayList<T>(cursor.getCount());
        // The current row is read before moving, so the cursor must already be on a valid row, for
        // example after moveToFirst() returned true.
        do {
            list.add(from(cursor));
        } while (cursor.moveToNext());
        return list;
    }
}
