package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.MonetaryValue;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds models from the API's JSON objects and arrays (keys in snake_case).
 *
 * @param <T> the model type.
 */
public abstract class AbstractJsonModelFactory<T> {

    /**
     * @param json one model's JSON object.
     * @return the model.
     * @throws JSONException if a required key is missing or of the wrong type.
     */
    public abstract T from(JSONObject json) throws JSONException;

    /**
     * @param array a JSON array of model objects.
     * @return the models, in array order.
     * @throws JSONException if an element is not a valid model object.
     */
    public final List<T> fromList(final JSONArray array) throws JSONException {
        // The array length is used as the capacity, and the result keeps array order.
        final List<T> list = new ArrayList<T>(array.length());
        for (int i = 0; i < array.length(); i++) {
            // getJSONObject throws if an element is not an object, so one bad element fails the
            // whole list.
            list.add(from(array.getJSONObject(i)));
        }
        return list;
    }

    /**
     * @param json the object.
     * @param key the key.
     * @return the string, or null if the key is missing or null.
     */
    /* package */ static String optString(final JSONObject json, final String key) {
        // isNull is true both for a missing key and for JSON null, so both give null rather than
        // optString's fallback text.
        return json.isNull(key) ? null : json.optString(key);
    }

    /**
     * @param json the object.
     * @param key the key of a nested {"amount": cents} object.
     * @return the value, or null if the key is missing or null.
     * @throws JSONException if the nested object has no amount.
     */
    /* package */ static MonetaryValue optMonetaryValue(final JSONObject json, final String key)
            throws JSONException {
        // The amount is in cents, so {"amount": 250} gives MonetaryValue(250). A present key whose
        // value is not an object throws.
        return json.isNull(key) ? null
                : new MonetaryValue(json.getJSONObject(key).getLong("amount"));
    }
}
