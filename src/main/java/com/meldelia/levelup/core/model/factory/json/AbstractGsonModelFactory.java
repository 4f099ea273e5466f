package com.meldelia.levelup.core.model.factory.json;

import com.google.gson.FieldNamingPolicy;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

/**
 * Builds models from JSON text with Gson; field names map to snake_case keys.
 *
 * @param <T> the model type.
 */
public abstract class AbstractGsonModelFactory<T> {

    /**
     * The parser; Gson is thread safe.
     */
    private static final Gson GSON = new GsonBuilder()
            .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES).create();

    /**
     * The model class.
     */
    private final Class<T> mType;

    /**
     * @param type the model class.
     */
    protected AbstractGsonModelFactory(final Class<T> type) {
        // Under the naming policy, a field such as bornAt is read from the key born_at. A
        // @SerializedName on a field overrides this.
        mType = type;
    }

    /**
     * @param json the JSON text of one model.
     * @return the model, or null for empty text.
     * @throws com.google.gson.JsonParseException if the text is not a valid model.
     */
    public final T from(final String json) {
        // Parses into the class given at construction. A parameterized model type loses its type
        // arguments here.
        return GSON.fromJson(json, mType);
    }
}
