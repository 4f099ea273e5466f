/*
 * Maps a cause affiliation JSON object to a CauseAffiliation that holds only its cause id.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.CauseAffiliation;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link CauseAffiliation} from the API's JSON.
 */
public final class CauseAffiliationJsonFactory extends AbstractJsonModelFactory<CauseAffiliation> {

    @Override
    public CauseAffiliation from(final JSONObject json) throws JSONException {
        // The key read is "cause_id", not "id", and getLong throws JSONException when it is
        // absent.
        return new CauseAffiliation(json.getLong("cause_id"));
    }
}
