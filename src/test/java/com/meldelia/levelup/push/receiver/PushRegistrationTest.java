/*
 * Runs push registration end to end: an app-initialize broadcast leads, through
 * GcmPushIntentService and SilentNetworkRequestService, to a gcm_devices row on the API for the
 * logged-in user, and an unregistration intent with the same registration id removes that row.
 * Each step is followed by running those two services in that order, so a request the push service
 * starts is sent before the check.
 */
package com.meldelia.levelup.push.receiver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageInfo;

import com.google.android.gcm.GCMRegistrar;
import com.google.gson.JsonObject;
import com.meldelia.levelup.StartedServices;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.service.SilentNetworkRequestService;
import com.meldelia.levelup.push.service.GcmPushIntentService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * App initialize registers the device with the push client, then with the web API.
 */
@RunWith(RobolectricTestRunner.class)
public final class PushRegistrationTest {

    @Test
    public void appInitializeRegistersDeviceAndUnregistrationDeletesIt() throws Exception {
        final ApiStandIn api = ApiStandIn.start();
        final Application app = RuntimeEnvironment.getApplication();
        // The receiver's handler is static: drop the one that an earlier test's application made.
        ReflectionHelpers.setStaticField(LevelUpPushLibInitReceiver.class, "sHandler", null);
        final PackageInfo gsf = new PackageInfo();
        gsf.packageName = "com.google.android.gsf";
        // The push client's device check looks for this package, so it is installed on the test
        // package manager first.
        shadowOf(app.getPackageManager()).installPackage(gsf);
        TestSession.logIn(api.issueToken(1));

        // setPackage keeps the broadcast to this app's own receivers.
        app.sendBroadcast(new Intent("com.meldelia.levelup.core.intent.action.APP_INITIALIZE")
                .setPackage(app.getPackageName()));
        StartedServices.run(GcmPushIntentService.class);
        StartedServices.run(SilentNetworkRequestService.class);

        final String id = GCMRegistrar.getRegistrationId(app);
        final JsonObject device = api.find("gcm_devices", "registration_id", id);
        // The row must belong to user 1, the user whose token was issued above.
        assertEquals(1L, device.get("user_id").getAsLong());

        app.startService(new Intent("com.google.android.c2dm.intent.REGISTRATION")
                .setPackage(app.getPackageName()).putExtra("unregistered", id));
        StartedServices.run(GcmPushIntentService.class);
        StartedServices.run(SilentNetworkRequestService.class);
        assertNull(api.find("gcm_devices", "registration_id", id));
    }
}
