/*
 * Stand-in for the push-messaging client's registrar, a service that can't be had here (no
 * registry serves the client). Written from the app's calls, under the names the app calls.
 */
package com.google.android.a;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Registers the app for push messages on this device: makes a registration id, keeps it in the
 * app's preferences and hands it to the app's push service as a registration intent.
 */
public final class c {

    /** Preferences file of the stored registration id. */
    private static final String PREFERENCES = "com.google.android.a";

    /** Preference key of the stored registration id. */
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * Hidden constructor.
     */
    private c() {
    }

    /**
     * Checks that the app declares a service taking registration intents.
     *
     * @param context the context.
     * @throws IllegalStateException when no such service is declared.
     */
    public static void a(final Context context) {
        if (context.getPackageManager().queryIntentServices(serviceIntent(context), 0).isEmpty()) {
            throw new IllegalStateException("No service for " + a_2.ACTION_REGISTRATION);
        }
    }

    /**
     * @param context the context.
     * @return the stored registration id, or "" when there is none.
     */
    public static String c(final Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Resets the retry state before a new registration; this registrar registers at once and never
     * backs off, so there is none to reset.
     *
     * @param context the context.
     */
    public static void d(final Context context) {
    }

    /**
     * Registers for the sender ids: stores a new registration id and hands it to the app's push
     * service.
     *
     * @param context the context.
     * @param senderIds the sender ids.
     */
    public static void a(final Context context, final String[] senderIds) {
        final String registrationId = TextUtils.join(",", senderIds) + ":" + UUID.randomUUID();
        store(context, registrationId);
        context.startService(serviceIntent(context)
                .putExtra(a_2.EXTRA_REGISTRATION_ID, registrationId));
    }

    /**
     * Stores the registration id.
     *
     * @param context the context.
     * @param registrationId the id, or "" for none.
     */
    /* package */ static void store(final Context context, final String registrationId) {
        context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE).edit()
                .putString(KEY_REGISTRATION_ID, registrationId).apply();
    }

    /**
     * @param context the context.
     * @return a registration intent addressed to the app's own package.
     */
    private static Intent serviceIntent(final Context context) {
        return new Intent(a_2.ACTION_REGISTRATION).setPackage(context.getPackageName());
    }
}
