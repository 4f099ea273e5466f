/*
 * A STAND-IN, not the real service: the crash-reporting service is outside this project, so its
 * installation id is a plain local value, made once and kept in the app's preferences, and the
 * user's id handed to it is only logged (tag "CrashReporting").
 */
package com.meldelia.levelup.ui.util;

import android.content.Context;
import android.util.Log;

import com.meldelia.levelup.core.storage.PreferenceStore;
import com.meldelia.levelup.core.util.UtilityClassException;

import java.util.UUID;

/**
 * The crash-reporting installation.
 */
public final class CrashReportingUtil {

    /**
     * The preference key of the installation id.
     */
    private static final String KEY_INSTALLATION_ID =
            "com.meldelia.levelup.ui.storage.preference.string_crash_reporting_installation_id";

    /**
     * Hidden constructor.
     */
    private CrashReportingUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @return the installation id: a random id made on first use, the same ever after.
     */
    public static Object getInstallationId(final Context context) {
        // A null default tells an id that was never made apart from a stored one.
        String id = PreferenceStore.getString(context, KEY_INSTALLATION_ID, null);
        if (null == id) {
            // The id is made on the first call and stored. Later calls return the stored value.
            id = UUID.randomUUID().toString();
            PreferenceStore.putString(context, KEY_INSTALLATION_ID, id);
        }

        return id;
    }

    /**
     * Hands the logged-in user's id to the crash reporting.
     *
     * @param userId the user's id.
     */
    public static void setUserId(final long userId) {
        // The user's id is only written to the log, under the tag "CrashReporting".
        Log.i("CrashReporting", "user id " + userId);
    }
}
