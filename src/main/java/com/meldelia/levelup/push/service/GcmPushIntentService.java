package com.meldelia.levelup.push.service;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.google.android.gcm.GCMBaseIntentService;
import com.meldelia.levelup.push.StringResourceIds;
import com.meldelia.levelup.push.receiver.LevelUpPushLibInitReceiver;

/**
 * Intent service for handling GCM intents (e.g., messages, registrations, and un-registrations).
 */
public final class GcmPushIntentService extends GCMBaseIntentService {
    /**
     * Get the GCM sender IDs.
     *
     * @param context used to access app resources.
     * @return the array of sender IDs.
     */
    public static String[] getSenderIds(final Context context) {
        // A missing or empty sender ID fails fast with a build-setup message rather than
        // registering with no sender.
        final String id = context.getString(StringResourceIds.levelup_gcm_sender_id);

        if (TextUtils.isEmpty(id)) {
            throw new IllegalStateException("levelup_gcm_sender_id must be set in your build "
                    + "project's res/values/strings_api_keys.xml");
        }

        /*
         * Currently, there is at most a single sender ID.
         */
        return new String[]{id};
    }

    @Override
    protected String[] a(final Context context) {
        // Gives the base GCM service the same sender IDs that the registration handler uses.
        return getSenderIds(context);
    }

    /**
     * Called when our app has been successfully registered.
     *
     * @param context the application's context.
     * @param registrationId for our app.
     */
    @Override
    protected void onRegistered(final Context context, final String registrationId) {
        // Routes through LevelUpPushLibInitReceiver so that LevelUp registration runs on its
        // background handler, not in this service.
        sendRegistrationBroadcast(context, "com.meldelia.levelup.push.intent.action.GCM_REGISTERED",
                registrationId);
    }

    /**
     * Called when our app has been un-registered.
     *
     * @param context the application's context.
     * @param registrationId for our app.
     */
    @Override
    protected void onUnregistered(final Context context, final String registrationId) {
        // Becomes MESSAGE_DO_UNREGISTER in the receiver, which sends the DELETE to LevelUp.
        sendRegistrationBroadcast(context, "com.meldelia.levelup.push.intent.action.GCM_UNREGISTERED",
                registrationId);
    }

    /**
     * Helper to send a registration broadcast.
     *
     * @param context the application's context.
     * @param action the action.
     * @param registrationId the registration ID.
     */
    private static void sendRegistrationBroadcast(final Context context,
            final String action, final String registrationId) {
        // The explicit component means only LevelUpPushLibInitReceiver gets the ID; the extra key
        // must match the one the receiver reads.
        context.sendBroadcast(new Intent(context, LevelUpPushLibInitReceiver.class).setAction(action)
                .putExtra("com.meldelia.levelup.push.intent.extra.STRING_GCM_REGISTRATION_ID",
                        registrationId));
    }

    /**
     * Called when our app has received a new-push message.
     *
     * @param context the application's context.
     * @param pushIntent received from GCM.
     */
    @Override
    protected void onMessage(final Context context, final Intent pushIntent) {
        final Intent messageServiceIntent =
                new Intent(context, MessageService.class);
        // All GCM payload extras are copied so that MessageService sees message, uuid, invite and
        // the other keys.
        messageServiceIntent.putExtras(pushIntent.getExtras());

        context.startService(messageServiceIntent);
    }

    /**
     * Called on an unrecoverable error.
     *
     * @param errorId error string
     */
    @Override
    public void onError(final String errorId) {
    }

    /**
     * Called on a recoverable error.
     *
     * @param context context
     * @param errorId errorId returned from GCM
     * @return the result of the superclass implementation.
     */
    @Override
    protected boolean onRecoverableError(final Context context, final String errorId) {
        return super.onRecoverableError(context, errorId);
    }
}
