package com.meldelia.levelup.core.net;

import android.content.Context;

import com.meldelia.levelup.core.resources.ApiConfigResources;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Reads the app's web API key.
 */
public final class ApiKeyUtil {

    /**
     * Hidden constructor.
     */
    private ApiKeyUtil() {
        // Always throws, so not even reflection can create an instance.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @return the API key (string levelup_api_key).
     */
    public static String getApiKey(final Context context) {
        // Read from resources on every call; nothing is cached.
        return context.getString(ApiConfigResources.levelup_api_key);
    }
}
