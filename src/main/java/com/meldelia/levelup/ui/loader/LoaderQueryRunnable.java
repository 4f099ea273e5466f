package com.meldelia.levelup.ui.loader;

import android.database.Cursor;

import java.util.ArrayList;

/* package */final class LoaderQueryRunnable<T> implements Runnable {

    /**
     * Constructs a new {@code LoaderQueryRunnable}.
     *
     * @param loader the loader to query.
     * @param results where to store the results of the query.
     */
    /* package */LoaderQueryRunnable(final CursorLoaderBase<T> loader, final ArrayList<T> results) {
        this.loader = loader;
        this.results = results;
    }

    @Override
    public void run() {
        Cursor cursor = null;

        try {
            // The loader's overridable query() is used, so subclasses such as the proximity and
            // eligibility loaders replace the plain query.
            cursor = loader.query(loader.getContext().getContentResolver(), loader.uri, loader.projection,
                    loader.selection, loader.selectionArgs, loader.sortOrder);
            // Only the cursor positioned on the first row is passed to buildResult; list loaders
            // read every row from that point.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                results.add(loader.buildResult(cursor));
            } else {
                // When there are no rows, a null fallback adds nothing, so the loader delivers
                // null.
                T fallbackResult = loader.getFallbackResult();
                if (null != fallbackResult) {
                    results.add(fallbackResult);
                }
            }
        } finally {
            if (null != cursor) {
                // The cursor is closed even when buildResult throws.
                cursor.close();
            }
        }
    }

    /**
     * The loader to query.
     */
    final CursorLoaderBase<T> loader;
    /**
     * Where to store the results of the query.
     */
    final ArrayList<T> results;
}
