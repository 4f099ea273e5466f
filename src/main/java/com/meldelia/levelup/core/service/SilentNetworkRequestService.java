package com.meldelia.levelup.core.service;

import android.app.IntentService;
import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.util.ExtraKeys;

/**
 * Sends requests in the background, with no screen, and drops their answers.
 */
public final class SilentNetworkRequestService extends IntentService {

    /**
     * The extra holding the request.
     */
    private static final String EXTRA_REQUEST =
            ExtraKeys.getKey(SilentNetworkRequestService.class, "request");

    /**
     * Creates the service.
     */
    public SilentNetworkRequestService() {
        // The name only labels the worker thread. Intents are handled one at a time on that
        // thread, in the order they were started.
        super(SilentNetworkRequestService.class.getName());
    }

    /**
     * @param context the context.
     * @param request the request to send.
     */
    public static void startRequest(final Context context, final AbstractRequest request) {
        // The request travels as a Parcelable extra, so only parcelable requests can be started
        // this way.
        context.startService(new Intent(context, SilentNetworkRequestService.class)
                .putExtra(EXTRA_REQUEST, request));
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        // This runs on the worker thread, so a blocking send is fine here. The application context
        // is used, and the answer is not kept.
        intent.<AbstractRequest>getParcelableExtra(EXTRA_REQUEST).send(getApplicationContext());
    }
}
