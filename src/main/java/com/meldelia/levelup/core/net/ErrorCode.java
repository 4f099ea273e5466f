package com.meldelia.levelup.core.net;

/**
 * The category of a response's status.
 */
public enum ErrorCode {
    /**
     * A 2xx answer.
     */
    OK,
    /**
     * HTTP 404: the server holds no such resource.
     */
    ERROR_NOT_FOUND,
    /**
     * Any other HTTP error status.
     */
    ERROR_SERVER,
    /**
     * No answer: the server could not be reached.
     */
    ERROR_NETWORK;

    /**
     * @param statusCode an HTTP status, or 0 when there was no answer.
     * @return its category.
     */
    public static ErrorCode fromStatus(final int statusCode) {
        // 0 is the status that a request records when no connection could be made.
        if (0 == statusCode) {
            return ERROR_NETWORK;
        }
        // Any 2xx counts, e.g. 201 or 204; 1xx and 3xx fall through to ERROR_SERVER.
        if (statusCode >= 200 && statusCode < 300) {
            return OK;
        }
        return 404 == statusCode ? ERROR_NOT_FOUND : ERROR_SERVER;
    }
}
