/*
 * Maps one JSON object to a Campaign; the base fromList applies it to each array element.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Campaign;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Campaign} from the API's JSON.
 */
public final class CampaignJsonFactory extends AbstractJsonModelFactory<Campaign> {

    @Override
    public Campaign from(final JSONObject json) throws JSONException {
        // A missing "id" throws JSONException; a missing or null "name" gives null.
        return new Campaign(json.getLong("id"), optString(json, "name"));
    }
}
