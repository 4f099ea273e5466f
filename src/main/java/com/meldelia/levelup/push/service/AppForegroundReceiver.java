package com.meldelia.levelup.push.service;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receiver in which to capture foreground status.
 */
final class AppForegroundReceiver extends BroadcastReceiver {
    /**
     * The checker that created this receiver.
     */
    private final AppForegroundChecker owner;

    /**
     * Constructor.
     *
     * @param checker creator of this receiver.
     */
    AppForegroundReceiver(final AppForegroundChecker checker) {
        owner = checker;
    }

    @Override
    public void onReceive(final Context context,
                          final Intent intent) {
        // The result code is whatever the last receiver in the ordered chain left, so
        // RESULT_CANCELED stands when no one answered.
        owner.inForeground = Activity.RESULT_OK == getResultCode();
        // Counted down after the flag is written, so the waiting thread reads the final value.
        owner.latch.countDown();
    }
}
