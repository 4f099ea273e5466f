package com.meldelia.levelup.core.model.factory.cursor;

import android.database.Cursor;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Reads typed values from a cursor's current row.
 */
public final class CursorUtils {

    /**
     * Hidden constructor.
     */
    private CursorUtils() {
        // Throwing here stops instantiation even through reflection.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param cursor the cursor.
     * @param columnIndex an integer column holding 1 or 0.
     * @param defaultValue returned when the value is null.
     * @return the value as a boolean.
     */
    public static boolean getBoolean(final Cursor cursor, final int columnIndex,
            final boolean defaultValue) {
        // Any non-zero value is true, so 2 or -1 also read as true. Null gives defaultValue
        // instead.
        return cursor.isNull(columnIndex) ? defaultValue : 0 != cursor.getInt(columnIndex);
    }

    /**
     * @param cursor the cursor.
     * @param column the column name.
     * @return the string, or null.
     * @throws IllegalArgumentException if the column does not exist.
     */
    /* package */ static String getString(final Cursor cursor, final String column) {
        // A misspelled or absent column throws rather than reading index -1.
        return cursor.getString(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * @param cursor the cursor.
     * @param column the column name.
     * @return the value, 0 for null.
     * @throws IllegalArgumentException if the column does not exist.
     */
    /* package */ static long getLong(final Cursor cursor, final String column) {
        // A null column gives 0, so callers that must tell null apart check isNull themselves.
        return cursor.getLong(cursor.getColumnIndexOrThrow(column));
    }

    /**
     * @param cursor the cursor.
     * @param column the column name.
     * @return the value, 0 for null.
     * @throws IllegalArgumentException if the column does not exist.
     */
    /* package */ static double getDouble(final Cursor cursor, final String column) {
        // A null column gives 0.0, the same as a stored zero.
        return cursor.getDouble(cursor.getColumnIndexOrThrow(column));
    }
}
