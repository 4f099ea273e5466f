/*
 * Maps a loyalty JSON object to a Loyalty for one merchant.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Loyalty;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Loyalty} from the API's JSON.
 */
public final class LoyaltyJsonFactory extends AbstractJsonModelFactory<Loyalty> {

    @Override
    public Loyalty from(final JSONObject json) throws JSONException {
        // merchant_id is required, but optInt turns a missing progress_percent into 0.
        return new Loyalty(json.getLong("merchant_id"), json.optInt("progress_percent"));
    }
}
