package com.meldelia.levelup.ui.fragment;

import com.google.gson.JsonParseException;
import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * A successful answer whose body could not be parsed.
 */
public final class ResponseParseException extends Exception {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param response the answer that could not be parsed.
     * @param cause the parser's error.
     */
    public ResponseParseException(final LevelUpResponse response, final JsonParseException cause) {
        // response must not be null. With status 200 the message reads "Unparsable answer, HTTP
        // 200".
        super("Unparsable answer, HTTP " + response.statusCode, cause);
    }
}
