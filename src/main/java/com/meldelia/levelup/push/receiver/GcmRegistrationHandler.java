package com.meldelia.levelup.push.receiver;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;

import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonObject;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.RequestUtils;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.GcmDeviceRequestFactory;
import com.meldelia.levelup.core.service.SilentNetworkRequestService;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.EnvironmentUtil;
import com.meldelia.levelup.push.service.GcmPushIntentService;

/**
 * Handle GCM registration.
 */
final class GcmRegistrationHandler extends Handler {
    /**
     * Sent on app initialization; registers the device, requesting a GCM registration first if
     * there is none yet.
     */
    public static final int MESSAGE_DO_REGISTER = 0;

    /**
     * Sent after GCM registration; registers the device.
     */
    public static final int MESSAGE_GCM_REGISTERED = 1;

    /**
     * Sent after GCM unregistration; unregisters the device.
     */
    public static final int MESSAGE_DO_UNREGISTER = 2;

    /**
     * Application context.
     */
    private final Context mAppContext;

    /**
     * Message handler for GCM registration/unregistration requests.
     *
     * @param looper background thread running this handler.
     * @param context the context.
     */
    public GcmRegistrationHandler(final Looper looper, final Context context) {
        super(looper);
        // Holding the application context keeps this long-lived static handler from pinning an
        // activity or receiver context.
        mAppContext = CoreUtils.nonNull(context.getApplicationContext());
    }

    @Override
    public void handleMessage(final Message msg) {
        // Every message must carry a PendingRegistration; a missing obj fails here, and the
        // finally block below is not reached.
        final PendingRegistration pendingRegistration =
                CoreUtils.nonNull((PendingRegistration) msg.obj);

        // The finally block finishes the pending broadcast even when GCM is unavailable or a
        // request throws, so the receiver is never left open.
        try {
            if (isGcmAvailable(mAppContext)) {
                String gcmRegistrationId = pendingRegistration.registrationId;
                // A null ID from the broadcast falls back to the stored GCM registration ID.
                if (null == gcmRegistrationId) {
                    gcmRegistrationId = GCMRegistrar.getRegistrationId(mAppContext);
                }

                // An empty stored ID means none, so it is folded into null and the cases below
                // need only test for null.
                if (TextUtils.isEmpty(gcmRegistrationId)) {
                    gcmRegistrationId = null;
                }

                switch (msg.what) {
                    case MESSAGE_DO_REGISTER:
                        if (gcmRegistrationId != null) {
                            registerDevice(gcmRegistrationId);
                        } else {
                            final String[] senderIds = GcmPushIntentService.getSenderIds(mAppContext);

                            // Runs right before the registration request for the sender IDs, once
                            // no usable ID exists.
                            GCMRegistrar.resetBackoff(mAppContext);

                            /*
                             * Request a GCM registration for the sender IDs.
                             */
                            GCMRegistrar.internalRegister(mAppContext, senderIds);
                        }
                        break;

                    case MESSAGE_GCM_REGISTERED:
                        // A registered broadcast without an ID, and with none stored, is dropped
                        // rather than sent to LevelUp as an empty ID.
                        if (gcmRegistrationId != null) {
                            registerDevice(gcmRegistrationId);
                        }
                        break;

                    case MESSAGE_DO_UNREGISTER:
                        if (null != gcmRegistrationId) {
                            unregisterDevice(gcmRegistrationId);
                        }
                        break;

                    default:
                        // Only the three MESSAGE_ constants are ever sent by the receiver, so any
                        // other what value is a programming error.
                        throw new AssertionError();
                }
            }
        } finally {
            if (EnvironmentUtil.isSdkAtLeastHoneycomb()) {
                finishPendingRegistration(pendingRegistration);
            }
        }
    }

    /**
     * Check whether GCM is available on this platform.
     *
     * @param context the context.
     * @return true if so, false otherwise.
     */
    private static boolean isGcmAvailable(final Context context) {
        /*
         * Check the API level and the Google Services Framework package.
         */
        try {
            // Both checks throw into the shared catch so that every failure reason collapses into
            // a single false result.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.FROYO) {
                throw new UnsupportedOperationException("Device must be at least API Level "
                        + Build.VERSION_CODES.FROYO + " (instead of " + Build.VERSION.SDK_INT + ")");
            }

            final PackageManager pm = context.getPackageManager();
            try {
                pm.getPackageInfo("com.google.android.gsf", 0);
            } catch (final PackageManager.NameNotFoundException e) {
                throw new UnsupportedOperationException("Device does not have package "
                        + "com.google.android.gsf");
            }
        } catch (final UnsupportedOperationException e) {
            return false;
        }

        // Reached only after both checks pass.
        GCMRegistrar.checkManifest(context);

        return true;
    }

    /**
     * Register this device with LevelUp.
     *
     * @param gcmRegistrationId the GCM registration ID.
     */
    private void registerDevice(final String gcmRegistrationId) {
        final AbstractRequestFactory requestFactory =
                new GcmDeviceRequestFactory(mAppContext, new AccessTokenCacheRetriever());

        /*
         * Build the registration request body.
         */
        final JsonObject device = new JsonObject();
        device.addProperty("registration_id", gcmRegistrationId);
        // Device fields sit inside gcm_device next to registration_id, while the API key goes on
        // the outer body.
        RequestUtils.addDeviceFields(requestFactory.context, device);

        final JsonObject body = new JsonObject();
        body.add("gcm_device", device);
        RequestUtils.addApiKey(requestFactory.context, body);

        /*
         * Send asynchronously using a SilentNetworkRequestService.
         */
        SilentNetworkRequestService.startRequest(mAppContext,
                new LevelUpRequest(requestFactory.context, HttpMethod.POST, "v15", "gcm_devices", null,
                        new JsonElementRequestBody(body), requestFactory.accessTokenRetriever));
    }

    /**
     * Unregister this device via LevelUp.
     *
     * @param gcmRegistrationId the GCM registration ID.
     */
    private void unregisterDevice(final String gcmRegistrationId) {
        final AbstractRequestFactory requestFactory =
                new GcmDeviceRequestFactory(mAppContext, new AccessTokenCacheRetriever());

        /*
         * Send the unregister request asynchronously using a SilentNetworkRequestService.
         */
        SilentNetworkRequestService.startRequest(mAppContext,
                new LevelUpRequest(requestFactory.context, HttpMethod.DELETE, "v15",
                        CoreUtils.format("%s/%s", "gcm_devices", gcmRegistrationId), null, null));
    }

    /**
     * Finish the pending broadcast receiver result.
     *
     * @param pendingRegistration registration to end.
     */
    @TargetApi(value = android.os.Build.VERSION_CODES.HONEYCOMB)
    private static void finishPendingRegistration(final PendingRegistration pendingRegistration) {
        // Null when the message was posted without goAsync, so there is nothing to finish.
        if (null != pendingRegistration.pendingResult) {
            pendingRegistration.pendingResult.finish();
        }
    }
}
