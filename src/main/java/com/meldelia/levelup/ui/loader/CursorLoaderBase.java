package com.meldelia.levelup.ui.loader;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

import java.util.ArrayList;

/**
 * Loader implementation that executes a query on a content provider and delivers content built
 * from the resulting {@code Cursor}.
 * <p/>
 * All filtering/sorting is done in-query.
 *
 * @param <T> the type of object to be returned from the loader.
 */
public abstract class CursorLoaderBase<T> extends AsyncTaskLoader<T> {

    /**
     * {@code Uri} for which the data should be queried.
     */
    final Uri uri;

    /**
     * The projection to query the data with in {@link ContentResolver#query(Uri, String[], String,
     * String[], String)}.
     */
    final String[] projection;

    /**
     * The WHERE clause rows to return in {@link ContentResolver#query(Uri, String[], String,
     * String[], String)}.
     */
    final String selection;

    /**
     * The argument values to the WHERE clause used to query the data with in {@link
     * ContentResolver#query(Uri, String[], String, String[], String)}.
     */
    final String[] selectionArgs;

    /**
     * The sort order of the results delivered by the loader, as specified in {@link
     * ContentResolver#query(Uri, String[], String, String[], String)}.
     */
    final String sortOrder;

    /**
     * Constructs a new {@code CursorLoaderBase}. The projection is always {@code null}.
     *
     * @param context its context
     * @param uri {@link Uri} to query for data
     * @param selection an optional filter declaring which rows to return.
     * @param selectionArgs values to fill in as parameters into {@code selection}.
     * @param sortOrder SQL statement declaring what order to deliver rows in
     */
    public CursorLoaderBase(final Context context,
            final Uri uri,
            final String selection,
            final String[] selectionArgs,
            final String sortOrder) {
        // The application context is kept so the loader cannot hold a reference to an activity.
        super(context.getApplicationContext());

        this.uri = uri;
        this.projection = null;
        this.selection = selection;
        this.selectionArgs = selectionArgs;
        this.sortOrder = sortOrder;
    }

    /**
     * Caches the result and delivers it while started, unless the loader has been reset.
     */
    @Override
    public final void deliverResult(final T result) {
        // isReset() marks a reset loader; caching after a reset would bring back data that
        // onReset() has cleared.
        if (isReset()) {
            // Already reset and no longer active.
            return;
        }

        this.cachedResult = result;
        // The result is cached always but handed on only while started; onStartLoading() delivers
        // it later.
        if (isStarted()) {
            super.deliverResult(result);
        }
    }

    /**
     * Runs the query and returns the first built result, or {@code null} if there is none.
     */
    @Override
    public final T loadInBackground() {
        // The runnable reports its result through this list, since a Runnable cannot return a
        // value.
        ArrayList<T> resultWrapper = new ArrayList<T>();
        new LoaderQueryRunnable<T>(this, resultWrapper).run();

        // An empty list means no rows and no fallback result, so null is delivered.
        if (resultWrapper.size() > 0) {
            return resultWrapper.get(0);
        } else {
            return null;
        }
    }

    /**
     * Drops the cached result when a load is canceled.
     */
    @Override
    public final void onCanceled(final T result) {
        // A cancelled load's result is dropped so a stale value is not delivered on the next
        // start.
        this.cachedResult = null;
    }

    /**
     * Stops loading, unregisters the content observer and clears the cached result.
     */
    @Override
    protected final void onReset() {
        super.onReset();

        // Any running load is cancelled before the observer and the cache are torn down.
        onStopLoading();

        if (null != loaderObserver) {
            getContext().getContentResolver().unregisterContentObserver(
                    loaderObserver);

            loaderObserver = null;
        }

        cachedResult = null;
    }

    /**
     * Constructs a {@code T}.
     *
     * @param cursor a {@code Cursor} currently pointed at the row from which to construct a {@code
     *         T}.
     * @return the {@code T} object
     */
    protected abstract T buildResult(final Cursor cursor);

    /**
     * Executes a query against the given {@link ContentResolver} with the given parameters.
     *
     * @param contentResolver the {@code ContentResolver} to do the query against.
     * @param uri the {@code Uri} to query from.
     * @param projection the projection to query
     * @param selection the WHERE clause for the query
     * @param selectionArgs the arguments to the {@code selection}.
     * @param sortOrder the sort order to use
     * @return the {@code Cursor} holding the query result
     */
    /* package */ Cursor query(final ContentResolver contentResolver,
            final Uri uri,
            final String[] projection,
            final String selection,
            final String[] selectionArgs,
            final String sortOrder) {
        return contentResolver.query(uri, projection, selection, selectionArgs, sortOrder);
    }

    /**
     * Returns the result to deliver when the query yields no rows.
     *
     * @return null
     */
    protected T getFallbackResult() {
        return null;
    }

    /**
     * Registers the content observer, delivers any cached result and loads if needed.
     */
    @Override
    protected final void onStartLoading() {
        // The observer is registered only once, with descendant URIs included, so changes under
        // uri trigger a reload.
        if (this.loaderObserver == null) {
            this.loaderObserver = new ForceLoadContentObserver();
            getContext().getContentResolver().registerContentObserver(
                    this.uri, true, this.loaderObserver);
        }
        // A cached result is delivered right away so the UI need not wait for a new query.
        if (cachedResult != null) {
            deliverResult(cachedResult);
        }
        // It reloads when content changed (takeContentChanged()) or when nothing is cached yet.
        if (takeContentChanged() || cachedResult == null) {
            forceLoad();
        }
    }

    /**
     * Cancels the current load.
     */
    @Override
    protected final void onStopLoading() {
        cancelLoad();
    }

    /**
     * The ContentObserver that fires when the queried data changes.
     */
    private ForceLoadContentObserver loaderObserver = null;

    /**
     * The most recent result from the query, or {@code null}.
     */
    private T cachedResult;

}
