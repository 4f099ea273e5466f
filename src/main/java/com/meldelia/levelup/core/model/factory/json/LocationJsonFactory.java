/*
 * Maps a location JSON object to a Location.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Location;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Location} from the API's JSON.
 */
public final class LocationJsonFactory extends AbstractJsonModelFactory<Location> {

    @Override
    public Location from(final JSONObject json) throws JSONException {
        // Id, latitude, longitude and merchant_id are required, and each getter throws
        // JSONException when its key is absent.
        return new Location(json.getLong("id"), json.getDouble("latitude"),
                json.getDouble("longitude"), json.getLong("merchant_id"),
                optString(json, "name"), optString(json, "street_address"));
    }
}
