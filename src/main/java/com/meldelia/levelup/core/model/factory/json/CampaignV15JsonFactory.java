/*
 * Maps a campaign JSON object to a CampaignV15 from its id and name.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.CampaignV15;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link CampaignV15} from the API's JSON.
 */
public final class CampaignV15JsonFactory extends AbstractJsonModelFactory<CampaignV15> {

    @Override
    public CampaignV15 from(final JSONObject json) throws JSONException {
        // A missing or non-numeric "id" makes getLong throw JSONException.
        return new CampaignV15(json.getLong("id"), optString(json, "name"));
    }
}
