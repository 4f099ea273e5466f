/*
 * Maps a claim JSON object to a Claim whose only field is the monetary amount under "value", read
 * through the shared optMonetaryValue helper.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Claim;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Claim} from the API's JSON.
 */
public final class ClaimJsonFactory extends AbstractJsonModelFactory<Claim> {

    @Override
    public Claim from(final JSONObject json) throws JSONException {
        return new Claim(optMonetaryValue(json, "value"));
    }
}
