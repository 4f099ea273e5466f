/*
 * Stand-in for the GCM client library's registrar, a service that can't be had here (no registry
 * serves the library). Written from the app's calls, under the library's names.
 */
package com.google.android.gcm;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import java.util.UUID;

/**
 * Registers the app for push messages on this device: makes a registration id, keeps it in the
 * app's preferences and hands it to the app's push service as a registration intent.
 */
public final class GCMRegistrar {

    /** Preferences file of the stored registration id. */
    private static final String PREFERENCES = "com.google.android.gcm";

    /** Preference key of the stored registration id. */
    private static final String KEY_REGISTRATION_ID = "registration_id";

    /**
     * Hidden constructor.
     */
    private GCMRegistrar() {
    }

    /**
     * Checks that the app declares a service taking registration intents.
     *
     * @param context the context.
     * @throws IllegalStateException when no such service is declared.
     */
    public static void checkManifest(final Context context) {
        if (context.getPackageManager().queryIntentServices(serviceIntent(context), 0).isEmpty()) {
            throw new IllegalStateException("No service for "
                    + GCMBaseIntentService.ACTION_REGISTRATION);
        }
    }

    /**
     * @param context the context.
     * @return the stored registration id, or "" when there is none.
     */
    public static String getRegistrationId(final Context context) {
        return context.getSharedPreferences(PREFERENCES, Context.MODE_PRIVATE)
                .getString(KEY_REGISTRATION_ID, "");
    }

    /**
     * Resets the retry state before a new registration; this registrar registers at once and never
     * backs off, so there is none to reset.
     *
     * @param context the context.
     */
    public static void resetBackoff(final Context context) {
    }

    /**
     * Registers for the sender ids: stores a new registration id and hands it to the app's push
     * service.
     *
     * @param context the context.
     * @param senderIds the sender ids.
     */
    public static void internalRegister(final Context context, final String[] senderIds) {
        // The GCM library gets the id from Google's servers; this stub builds it locally from the
        // sender ids and a random UUID and starts the app's own service.
        final String registrationId = TextUtils.join(",", senderIds) + ":" + UUID.randomUUID();
        store(context, registrationId);
        context.startService(serviceIntent(context)
                .putExtra(GCMBaseIntentService.EXTRA_REGISTRATION_ID, registrationId));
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
        return new Intent(GCMBaseIntentService.ACTION_REGISTRATION)
                .setPackage(context.getPackageName());
    }
}
