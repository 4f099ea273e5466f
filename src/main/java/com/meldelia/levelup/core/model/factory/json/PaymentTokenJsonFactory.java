/*
 * Maps a payment token JSON object to a PaymentToken that holds its data string.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.PaymentToken;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link PaymentToken} from the API's JSON.
 */
public final class PaymentTokenJsonFactory extends AbstractJsonModelFactory<PaymentToken> {

    @Override
    public PaymentToken from(final JSONObject json) throws JSONException {
        // getString throws JSONException when "data" is absent.
        return new PaymentToken(json.getString("data"));
    }
}
