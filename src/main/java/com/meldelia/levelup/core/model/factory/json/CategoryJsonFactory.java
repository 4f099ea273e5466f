/*
 * Maps a category JSON object to a Category from its id and name.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Category;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Category} from the API's JSON.
 */
public final class CategoryJsonFactory extends AbstractJsonModelFactory<Category> {

    @Override
    public Category from(final JSONObject json) throws JSONException {
        // getLong throws JSONException when "id" is absent or not a number.
        return new Category(json.getLong("id"), optString(json, "name"));
    }
}
