package com.meldelia.levelup.core.net;

/**
 * The HTTP methods that the app's requests use.
 */
public enum HttpMethod {
    /**
     * Reads a resource.
     */
    GET,
    /**
     * Creates a resource.
     */
    POST,
    /**
     * Updates a resource.
     */
    PUT,
    /**
     * Deletes a resource.
     */
    DELETE
}
