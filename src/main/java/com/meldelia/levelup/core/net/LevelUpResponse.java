package com.meldelia.levelup.core.net;

import android.net.Uri;

import com.meldelia.levelup.core.model.Error;

import org.json.JSONArray;
import org.json.JSONException;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * The answer to a request: its status, body, errors and paging link.
 */
public final class LevelUpResponse {

    /**
     * The HTTP status, or 0 when the server could not be reached.
     */
    public final int statusCode;

    /**
     * The category of {@link #statusCode}.
     */
    public final ErrorCode errorCode;

    /**
     * The body's text, or null when the answer had none.
     */
    public final String body;

    /**
     * The errors that an error body lists; empty on success.
     */
    public final List<Error> errors;

    /**
     * The next page of a list, from the answer's {@code Link} header; null on the last page.
     */
    public final Uri nextPageUri;

    /**
     * @param statusCode the HTTP status, or 0 when the server could not be reached.
     * @param body the body's text, or null.
     * @param nextPageUri the next page's URI, or null.
     */
    public LevelUpResponse(final int statusCode, final String body, final Uri nextPageUri) {
        this.statusCode = statusCode;
        // Derived from the status, e.g. 0 gives ERROR_NETWORK and 404 gives ERROR_NOT_FOUND.
        this.errorCode = ErrorCode.fromStatus(statusCode);
        this.body = body;
        this.nextPageUri = nextPageUri;
        // Errors are parsed only for answers that are not OK, so a 2xx body is never read as
        // errors.
        this.errors = ErrorCode.OK == errorCode ? Collections.<Error>emptyList()
                : parseErrors(body);
    }

    /**
     * @return true when the error body listed at least one error.
     */
    public boolean hasErrors() {
        return !errors.isEmpty();
    }

    /**
     * @param body an error body: a JSON array of objects with a "message".
     * @return the errors; empty when the body is not such an array.
     */
    private static List<Error> parseErrors(final String body) {
        final List<Error> result = new ArrayList<>();
        if (null != body) {
            try {
                // A body that is not a JSON array, such as an HTML error page, throws here.
                final JSONArray array = new JSONArray(body);
                for (int i = 0; i < array.length(); i++) {
                    // optString gives an empty string when an item has no "message".
                    result.add(new Error(array.getJSONObject(i).optString("message")));
                }
            } catch (final JSONException e) {
                // A partly parsed array is dropped, so the list is either complete or empty.
                result.clear();
            }
        }
        // Callers cannot change the list through the public field.
        return Collections.unmodifiableList(result);
    }
}
