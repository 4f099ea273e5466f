package com.meldelia.levelup.core.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The app's key/value preferences, kept in one {@link SharedPreferences} file. A value written
 * here is seen at once by every later read in the process.
 */
public final class PreferenceStore {

    /**
     * The name of the preferences file.
     */
    private static final String FILE_NAME = "com.meldelia.levelup.preferences";

    /**
     * Hidden constructor.
     */
    private PreferenceStore() {
        // Throwing here stops the class from being instantiated, even by reflection.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @return the app's preferences.
     */
    private static SharedPreferences get(final Context context) {
        // MODE_PRIVATE limits the file to this app. The platform caches the instance per file
        // name, so calling this on every access is cheap and all callers share one object.
        return context.getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    /**
     * @param context the context.
     * @param key the key.
     * @param defaultValue returned when the key holds nothing.
     * @return the stored value or {@code defaultValue}.
     */
    public static boolean getBoolean(final Context context, final String key,
            final boolean defaultValue) {
        // If the key holds a value that is not a boolean, this throws ClassCastException. The
        // default is never written back.
        return get(context).getBoolean(key, defaultValue);
    }

    /**
     * @param context the context.
     * @param key the key.
     * @param value the value to store.
     */
    public static void putBoolean(final Context context, final String key, final boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    /**
     * @param context the context.
     * @param key the key.
     * @param defaultValue returned when the key holds nothing.
     * @return the stored value or {@code defaultValue}.
     */
    public static String getString(final Context context, final String key,
            final String defaultValue) {
        // If the key holds a value that is not a String, this throws ClassCastException.
        return get(context).getString(key, defaultValue);
    }

    /**
     * @param context the context.
     * @param key the key.
     * @param value the value to store.
     */
    public static void putString(final Context context, final String key, final String value) {
        get(context).edit().putString(key, value).apply();
    }

    /**
     * @param context the context.
     * @param key the key to remove.
     */
    public static void remove(final Context context, final String key) {
        get(context).edit().remove(key).apply();
    }
}
