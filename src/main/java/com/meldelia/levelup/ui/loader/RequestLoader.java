package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.net.Uri;
import android.support.v4.content.AsyncTaskLoader;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.request.source.RequestSource;

/**
 * Loads an {@link AbstractRequest} in the background from a {@link RequestSource}.
 */
public final class RequestLoader extends AsyncTaskLoader<AbstractRequest> {

    /**
     * The source of the request to load.
     */
    private final RequestSource requestSource;

    /**
     * The request that this loader loads, cached so it can be delivered again when loading
     * restarts.
     */
    private AbstractRequest request;

    /**
     * Constructs a new {@code RequestLoader}.
     *
     * @param context the context.
     * @param requestSource a strategy for fetching the request to load.
     */
    public RequestLoader(
            final Context context, final RequestSource requestSource) {
        super(context);
        this.requestSource = requestSource;
    }

    /**
     * Builds the request from the stored URI, falling back to the default request when there is
     * no URI or no request can be made from it.
     */
    @Override
    public final AbstractRequest loadInBackground() {
        final RequestSource source = this.requestSource;
        final Uri uri = source.uriProvider.getUri(source.uriKey);
        AbstractRequest result;

        // With no stored URI, the source's default request is used.
        if (uri == null) {
            result = source.createDefaultRequest();
        } else {
            result = source.createRequest(uri);

            // A URI that yields no request also falls back to the default request.
            if (result == null) {
                result = source.createDefaultRequest();
            }
        }

        return result;
    }

    /**
     * Delivers the request and caches it.
     */
    @Override
    public final void deliverResult(final AbstractRequest request) {
        this.deliverRequest(request);
    }

    /**
     * Delivers any cached request and loads if needed.
     */
    @Override
    protected final void onStartLoading() {
        // A cached request is delivered again immediately on start.
        if (request != null) {
            this.deliverRequest(request);
        }
        // It reloads when content changed or when nothing is cached yet.
        if (takeContentChanged() || request == null) {
            forceLoad();
        }
    }

    /**
     * Stops loading.
     */
    @Override
    protected final void onStopLoading() {
        // Attempt to cancel the current load task if possible.
        cancelLoad();
    }

    /**
     * Resets the loader and clears the cached request.
     */
    @Override
    protected final void onReset() {
        super.onReset();
        // The cache is cleared so a restart after a reset builds the request afresh.
        this.request = null;
    }

    /**
     * Stores the request to load to {@link #request} and delivers it.
     *
     * @param request the request result to deliver.
     */
    private void deliverRequest(final AbstractRequest request) {
        // The request is cached before delivery so onStartLoading() can deliver it next start.
        this.request = request;
        super.deliverResult(request);
    }
}
