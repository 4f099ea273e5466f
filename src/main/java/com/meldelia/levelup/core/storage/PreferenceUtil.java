package com.meldelia.levelup.core.storage;

import android.content.Context;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The screens' and push library's names for {@link PreferenceStore}.
 */
public final class PreferenceUtil {

    /**
     * Hidden constructor.
     */
    private PreferenceUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param key the key.
     * @param value the value to store.
     * @see PreferenceStore#putString(Context, String, String)
     */
    public static void putString(final Context context, final String key, final String value) {
        PreferenceStore.putString(context, key, value);
    }

    /**
     * @param context the context.
     * @param key the key.
     * @return the stored value, false when the key holds nothing.
     */
    public static boolean getBoolean(final Context context, final String key) {
        return PreferenceStore.getBoolean(context, key, false);
    }
}
