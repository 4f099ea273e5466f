package com.meldelia.levelup.core.net.request.source;

import android.net.Uri;

import com.meldelia.levelup.core.net.AbstractRequest;

/**
 * Where a request loader gets its request: from the URI that {@link #uriProvider} holds under
 * {@link #uriKey} (such as a page link), else the default request.
 */
public abstract class RequestSource {

    /**
     * Holds URIs by key.
     */
    public interface UriProvider {

        /**
         * @param key the key.
         * @return the URI under the key, or null.
         */
        Uri getUri(String key);
    }

    /**
     * Holds the URI to build the request from.
     */
    public final UriProvider uriProvider;

    /**
     * The URI's key.
     */
    public final String uriKey;

    /**
     * @param uriProvider holds the URI to build the request from.
     * @param uriKey the URI's key.
     */
    protected RequestSource(final UriProvider uriProvider, final String uriKey) {
        // Neither value is checked. The key must match the one the URI was stored under, or the
        // default request is used every time.
        this.uriProvider = uriProvider;
        this.uriKey = uriKey;
    }

    /**
     * @return the request to make when there is no URI.
     */
    public abstract AbstractRequest createDefaultRequest();

    /**
     * @param uri the URI.
     * @return the request for the URI, or null.
     */
    public abstract AbstractRequest createRequest(Uri uri);
}
