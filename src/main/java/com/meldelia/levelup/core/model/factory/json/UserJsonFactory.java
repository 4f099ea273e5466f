/*
 * Maps a user JSON object to a User, first gathering custom_attributes into a string map.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.User;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Locale;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link User} from the API's JSON.
 */
public final class UserJsonFactory extends AbstractJsonModelFactory<User> {

    @Override
    public User from(final JSONObject json) throws JSONException {
        Map<String, String> attributes = null;
        // isNull is true both for a missing key and for JSON null, so in either case attributes
        // stays null rather than becoming an empty map.
        if (!json.isNull("custom_attributes")) {
            final JSONObject object = json.getJSONObject("custom_attributes");
            attributes = new HashMap<String, String>();
            for (final Iterator<String> keys = object.keys(); keys.hasNext();) {
                final String key = keys.next();
                attributes.put(key, object.getString(key));
            }
        }
        final String gender = optString(json, "gender");

        // Gender text is upper-cased with Locale.US before valueOf, so "male" looks up MALE
        // whatever the device locale, and text that names no constant throws
        // IllegalArgumentException. The id is checked with isNull first, so a missing or null id
        // gives a null Long instead of an exception.
        return new User(optString(json, "born_at"), json.optBoolean("connected_to_facebook"),
                attributes, json.optBoolean("debit_card_only"), optString(json, "email"),
                optString(json, "first_name"),
                null == gender ? null : User.Gender.valueOf(gender.toUpperCase(Locale.US)),
                optMonetaryValue(json, "global_credit"),
                json.isNull("id") ? null : Long.valueOf(json.getLong("id")),
                optString(json, "last_name"), json.optInt("merchants_visited_count"),
                json.optInt("orders_count"), optString(json, "terms_accepted_at"),
                optMonetaryValue(json, "total_savings"));
    }
}
