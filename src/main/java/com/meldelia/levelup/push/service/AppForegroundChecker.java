package com.meldelia.levelup.push.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import java.util.concurrent.CountDownLatch;

/**
 * Class that checks the application foreground status.
 */
public final class AppForegroundChecker implements Runnable {
    /**
     * Latch to block on.
     */
    final CountDownLatch latch;

    /**
     * Cached application context.
     */
    private final Context context;

    /**
     * Receiver in which to capture foreground status.
     */
    private final BroadcastReceiver resultReceiver = new AppForegroundReceiver(this);

    /**
     * Is the app in the foreground?
     */
    volatile boolean inForeground;

    /**
     * Constructor.
     *
     * @param context a context (generally one from onHandleIntent).
     * @param latch a countdown latch to initialize and unblock.
     */
    public AppForegroundChecker(final Context context, final CountDownLatch latch) {
        this.context = context.getApplicationContext();
        this.latch = latch;
        // Stays false unless a receiver returns RESULT_OK, so no reply means "not in the
        // foreground".
        this.inForeground = false;
    }

    @Override
    public void run() {
        // The initial code is RESULT_CANCELED and only holders of the app's CHECK_IS_APP_OPEN
        // permission can receive it, so an in-app receiver must set RESULT_OK to report the
        // foreground.
        context.sendOrderedBroadcast(
                new Intent("com.meldelia.levelup.ui.intent.action.IS_IN_FOREGROUND"),
                context.getPackageName() + ".permission.CHECK_IS_APP_OPEN",
                resultReceiver,
                null,
                Activity.RESULT_CANCELED,
                null,
                null);
    }
}
