package com.meldelia.levelup.push.receiver;

import android.content.BroadcastReceiver;

/**
 * A registration broadcast handed to {@link GcmRegistrationHandler}: its id and its pending result.
 */
/* package */ final class PendingRegistration {

    /**
     * The push registration id the broadcast carried, or null.
     */
    /* package */ final String registrationId;

    /**
     * The broadcast's pending result to finish when done, or null.
     */
    /* package */ final BroadcastReceiver.PendingResult pendingResult;

    /**
     * @param registrationId the push registration id, or null.
     * @param pendingResult the broadcast's pending result, or null.
     */
    /* package */ PendingRegistration(final String registrationId,
            final BroadcastReceiver.PendingResult pendingResult) {
        // Either field may be null. A holder must check pendingResult before finishing it.
        this.registrationId = registrationId;
        this.pendingResult = pendingResult;
    }
}
