package com.meldelia.levelup.core.storage;

import com.google.gson.Gson;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Turns values into JSON text for the provider's TEXT columns, and back.
 */
public final class JsonSerializer {

    /**
     * The serializer; Gson is thread safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Hidden constructor.
     */
    private JsonSerializer() {
        // Throwing here stops the class from being instantiated, even by reflection.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param value an array, map or other plain value.
     * @return its JSON text.
     */
    public static String serialize(final Object value) {
        // A null value gives the text "null".
        return GSON.toJson(value);
    }

    /**
     * @param <T> the value type.
     * @param json JSON text written by {@link #serialize(Object)}.
     * @param type the value class.
     * @return the value.
     */
    public static <T> T deserialize(final String json, final Class<T> type) {
        // Only a Class is taken, so generic element types come back as Gson's default maps and
        // lists. null text gives null.
        return GSON.fromJson(json, type);
    }
}
