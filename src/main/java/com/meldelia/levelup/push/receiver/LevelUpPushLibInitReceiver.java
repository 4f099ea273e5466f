package com.meldelia.levelup.push.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Process;

import com.meldelia.levelup.core.util.EnvironmentUtil;
import com.meldelia.levelup.core.util.Preconditions;
import com.meldelia.levelup.core.util.intent.IntentGuard;

/**
 * Init receiver for all LevelUp broadcast notifications.
 */
public final class LevelUpPushLibInitReceiver extends BroadcastReceiver {
    /**
     * A pending registration activation handler, created on-demand.
     */
    private static Handler sHandler;

    /**
     * Helper method to create a handler lazily (so threads aren't spooled up needlessly).
     *
     * @param context used to obtain the application context for the handler.
     * @return a handler.
     */
    private static Handler getHandler(final Context context) {
        // The handler and its worker thread are created once per process and reused by every later
        // broadcast; the unsynchronized check relies on onReceive running on the main thread.
        if (null == sHandler) {
            final String name = LevelUpPushLibInitReceiver.class.getName();
            Preconditions.checkNotNull(name, "name");

            /*
             * See class documentation for Process.THREAD_PRIORITY_BACKGROUND.
             *
             * Rather than relying on the caller to pass in a handler, we lazily create it
             * here to avoid having a thread needlessly spawned up.
             */
            final HandlerThread workerThread = new HandlerThread(name,
                    Process.THREAD_PRIORITY_BACKGROUND);
            // The thread must be started before getLooper, which blocks until the looper exists.
            workerThread.start();

            /*
             * Perform all handling on this background worker thread.
             */
            sHandler =
                    new GcmRegistrationHandler(workerThread.getLooper(),
                            context.getApplicationContext());
        }

        return sHandler;
    }

    @Override
    public void onReceive(final Context context, final Intent intent) {
        // Validated first so the action switch never runs on an intent the guard rejects.
        IntentGuard.validate(intent);

        final int what;
        final String action = intent.getAction();
        // Any action not listed returns without touching the handler, so no worker thread is
        // started for unrelated broadcasts.
        switch (action) {
            case "com.meldelia.levelup.core.intent.action.APP_INITIALIZE":
                what = GcmRegistrationHandler.MESSAGE_DO_REGISTER;
                break;
            case "com.meldelia.levelup.push.intent.action.GCM_REGISTERED":
                what = GcmRegistrationHandler.MESSAGE_GCM_REGISTERED;
                break;
            case "com.meldelia.levelup.push.intent.action.GCM_UNREGISTERED":
                what = GcmRegistrationHandler.MESSAGE_DO_UNREGISTER;
                break;
            default:
                // Ignore any other action.
                return;
        }

        // May be null, for example on APP_INITIALIZE; the handler then falls back to the stored
        // GCM registration ID.
        final String gcmRegistrationId =
                intent.getStringExtra("com.meldelia.levelup.push.intent.extra.STRING_GCM_REGISTRATION_ID");

        /*
         * Process all broadcasts on a separate thread.
         */
        if (EnvironmentUtil.isSdkAtLeastHoneycomb()) {
            // goAsync keeps the broadcast alive after onReceive returns; the handler must call
            // finish on the pending result, which it does in its finally block.
            final Handler handler = getHandler(context);
            handler.sendMessage(handler.obtainMessage(what,
                    new PendingRegistration(gcmRegistrationId, goAsync())));
        } else {
            // Without goAsync the process may be reclaimed once onReceive returns, so the
            // background work is not guaranteed to finish.
            final Handler handler = getHandler(context);
            handler.sendMessage(handler.obtainMessage(what,
                new PendingRegistration(gcmRegistrationId, null)));
        }
    }
}
