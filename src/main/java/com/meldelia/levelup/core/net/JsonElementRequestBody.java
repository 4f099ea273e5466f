package com.meldelia.levelup.core.net;

import com.google.gson.JsonElement;

/**
 * A JSON request body.
 */
public final class JsonElementRequestBody {

    /**
     * The body's JSON text.
     */
    /* package */final String json;

    /**
     * @param element the JSON to send.
     */
    public JsonElementRequestBody(final JsonElement element) {
        // The text is fixed here, so later changes to the element are not sent.
        this.json = element.toString();
    }
}
