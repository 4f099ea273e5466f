/*
 * Maps an interstitial JSON object to an Interstitial that holds its type string.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Interstitial;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Interstitial} from the API's JSON.
 */
public final class InterstitialJsonFactory extends AbstractJsonModelFactory<Interstitial> {

    @Override
    public Interstitial from(final JSONObject json) throws JSONException {
        // getString throws JSONException when "type" is absent, so an object without a type builds
        // nothing.
        return new Interstitial(json.getString("type"));
    }
}
