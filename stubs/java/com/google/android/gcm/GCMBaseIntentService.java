/*
 * Stand-in for the GCM client library's base IntentService, a service that can't be had here (no
 * registry serves the library). Written from the app's calls, under the library's names.
 */
package com.google.android.gcm;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

/**
 * Base of the app's push service: hands registration, unregistration and message intents to the
 * methods the app overrides.
 */
public abstract class GCMBaseIntentService extends IntentService {

    /** Action of a registration or unregistration intent. */
    static final String ACTION_REGISTRATION = "com.google.android.c2dm.intent.REGISTRATION";

    /** Action of a push message intent; its extras are the message payload. */
    static final String ACTION_MESSAGE = "com.google.android.c2dm.intent.RECEIVE";

    /** Extra holding the new registration id. */
    static final String EXTRA_REGISTRATION_ID = "registration_id";

    /** Extra holding the registration id that was dropped. */
    static final String EXTRA_UNREGISTERED = "unregistered";

    /**
     * Constructor.
     */
    protected GCMBaseIntentService() {
        super("GCMBaseIntentService");
    }

    /**
     * Dispatches one intent to the matching method; intents of other actions are ignored.
     *
     * @param intent the intent to hand on.
     */
    @Override
    public final void onHandleIntent(final Intent intent) {
        final Context context = getApplicationContext();

        if (ACTION_MESSAGE.equals(intent.getAction())) {
            onMessage(context, intent);
        } else if (ACTION_REGISTRATION.equals(intent.getAction())) {
            // Unlike the GCM library, which reads an "error" extra and calls onError or
            // onRecoverableError, this stub never checks for an error, so neither method is ever
            // called here.
            final String unregistered = intent.getStringExtra(EXTRA_UNREGISTERED);

            if (null != unregistered) {
                GCMRegistrar.store(context, "");
                onUnregistered(context, unregistered);
            } else {
                onRegistered(context, intent.getStringExtra(EXTRA_REGISTRATION_ID));
            }
        }
    }

    /**
     * @param context the context.
     * @return the sender ids to register for.
     */
    protected abstract String[] a(Context context);

    /**
     * Called when the app has been registered.
     *
     * @param context the context.
     * @param registrationId the new registration id.
     */
    protected abstract void onRegistered(Context context, String registrationId);

    /**
     * Called when the app has been unregistered.
     *
     * @param context the context.
     * @param registrationId the registration id that was dropped.
     */
    protected abstract void onUnregistered(Context context, String registrationId);

    /**
     * Called with a push message.
     *
     * @param context the context.
     * @param intent the message intent; its extras are the payload.
     */
    protected abstract void onMessage(Context context, Intent intent);

    /**
     * Called on an error that is not retried.
     *
     * @param errorId the error id.
     */
    protected abstract void onError(String errorId);

    /**
     * Called on an error that may be retried.
     *
     * @param context the context.
     * @param errorId the error id.
     * @return true to register again.
     */
    protected boolean onRecoverableError(final Context context, final String errorId) {
        return true;
    }
}
