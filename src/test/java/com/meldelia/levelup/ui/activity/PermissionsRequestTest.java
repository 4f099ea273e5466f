/*
 * Tests the connected-apps flow: a request from an outside app entering through the exported
 * activity and the hand-over activity, then the permissions request screen's accept, reject,
 * countdown, overlay and conflict handling. setUp seeds one pending request, id 7 for user 1, with
 * one permission. Each test either goes through the real entry chain or builds an intent that
 * carries the parcelled request. open waits for the app description to load, show also waits out
 * the countdown, and conflictTitle reads the error dialog.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;
import android.support.v4.app.DialogFragment;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.meldelia.levelup.R;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.model.factory.json.PermissionsRequestJsonFactory;
import com.meldelia.levelup.ui.activity.exported.PermissionsRequestPublicActivity;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;

/**
 * Connected apps: an outside app's permissions request and the permissions request screen,
 * against the web API stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class PermissionsRequestTest {

    private ApiStandIn api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        api = TestSession.start();
        context = RuntimeEnvironment.getApplication();
        // Request 7 is the fixture most tests use: pending, with accept and reject texts and one
        // permission whose description the list must show.
        api.table("permissions_requests").add(JsonParser.parseString("{\"id\": 7, \"user_id\": 1,"
                + " \"app_id\": 3, \"state\": \"pending\", \"accept_text\": \"Allow\","
                + " \"reject_text\": \"Deny\", \"description\": \"Corner Bakery wants to order.\","
                + " \"permissions\": [{\"description\": \"Create orders\","
                + " \"keyname\": \"create_orders\"}]}"));
    }

    @Test
    public void outsideAppGetsTheGrantedResult() throws Exception {
        final PackageInfo bakery = new PackageInfo();
        bakery.packageName = "com.example.bakery";
        bakery.applicationInfo = new ApplicationInfo();
        bakery.applicationInfo.packageName = bakery.packageName;
        bakery.applicationInfo.nonLocalizedLabel = "Bakery App";
        // The calling package is installed in the shadow package manager so the name the entry
        // activity sees belongs to a package with a label.
        shadowOf(context.getPackageManager()).installPackage(bakery);
        final ActivityController<PermissionsRequestPublicActivity> controller =
                Robolectric.buildActivity(PermissionsRequestPublicActivity.class, new Intent(
                        "com.meldelia.levelup.core.ACTION_REQUEST_PERMISSIONS",
                        Uri.parse("levelup://permissions_requests/7")));
        final Activity entry = controller.get();
        // The calling activity is set between get() and setup(), so it is already in place when
        // the entry activity is created and starts its request for a result.
        shadowOf(entry).setCallingActivity(new ComponentName(bakery.packageName, "Main"));
        controller.setup();
        final IntentForResult started = shadowOf(entry).getNextStartedActivityForResult();

        // A copy of the started intent goes to the hand-over activity, which finishes at once and
        // starts the screen.
        final Activity handOver = Robolectric.buildActivity(UserPermissionsRequestActivity.class,
                new Intent(started.intent)).setup().get();
        assertTrue(handOver.isFinishing());
        final Activity screen = show(shadowOf(handOver).getNextStartedActivity());
        // The request came in as a Uri only, so the screen had to fetch it.
        assertTrue(api.calls.contains("GET v15/permissions_requests/7"));
        screen.findViewById(android.R.id.button1).performClick();
        await(screen::isFinishing);

        // The screen's result code is handed back by hand, because separately built Robolectric
        // activities do not pass results to each other; the entry then finishes with RESULT_OK.
        shadowOf(entry).receiveResult(started.intent, shadowOf(screen).getResultCode(), null);
        assertTrue(entry.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(entry).getResultCode());
    }

    @Test
    public void acceptingAndRejectingSendTheAnswer() throws Exception {
        // The checks cover the app description, the action bar title and the first row of the
        // permission list.
        final PermissionsRequestActivity screen = show(parcelled("7"));
        assertEquals("Order ahead and skip the line.",
                text(screen, R.id.levelup_connected_apps_permissions_app_description));
        assertEquals("LevelUp: connect Corner Bakery",
                screen.getSupportActionBar().getTitle().toString());
        assertEquals("Create orders", ((TextView) ((ViewGroup) screen.findViewById(
                R.id.levelup_connected_apps_permissions_list)).getChildAt(0)).getText().toString());
        // button1 accepts: the screen shows the granted toast and finishes with RESULT_OK.
        screen.findViewById(android.R.id.button1).performClick();
        await(screen::isFinishing);
        assertEquals("Permissions granted.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());

        // A copy of request 7 with id 8 and state pending gives the reject path its own open
        // request.
        final JsonObject other = api.find("permissions_requests", "id", "7").deepCopy();
        other.addProperty("id", 8);
        other.addProperty("state", "pending");
        api.table("permissions_requests").add(other);
        final Activity second = show(parcelled("8"));
        // button2 rejects: the screen shows the refused toast and finishes with RESULT_CANCELED.
        second.findViewById(android.R.id.button2).performClick();
        await(second::isFinishing);
        assertEquals("Permissions refused.", ShadowToast.getTextOfLatestToast());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(second).getResultCode());
    }

    @Test
    public void buttonsShowWhenTheCountdownRunsOut() throws Exception {
        // open, not show, so the countdown has not been waited out; after 1.9 s the buttons are
        // still gone and the timeout view shows, and after 2.1 s it is the reverse, so the
        // countdown ends between those times.
        final Activity screen = open(parcelled("7"));
        final View accept = screen.findViewById(android.R.id.button1);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1900));
        assertEquals(View.GONE, accept.getVisibility());
        assertEquals(View.VISIBLE,
                screen.findViewById(R.id.levelup_connected_apps_permissions_timeout)
                        .getVisibility());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200));
        assertEquals(View.VISIBLE, accept.getVisibility());
        assertEquals(View.VISIBLE, screen.findViewById(android.R.id.button2).getVisibility());
        assertEquals(View.GONE,
                screen.findViewById(R.id.levelup_connected_apps_permissions_timeout)
                        .getVisibility());
    }

    @Test
    public void touchThroughAnOverlayIsRefused() throws Exception {
        final Activity screen = show(parcelled("7"));
        final View accept = screen.findViewById(android.R.id.button1);
        // Both the down and the up event carry FLAG_WINDOW_IS_OBSCURED, and the accept button must
        // handle neither, so no click gets through a window drawn on top.
        for (final int action : new int[] { MotionEvent.ACTION_DOWN, MotionEvent.ACTION_UP }) {
            assertFalse(accept.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 1,
                    new MotionEvent.PointerProperties[] { new MotionEvent.PointerProperties() },
                    new MotionEvent.PointerCoords[] { new MotionEvent.PointerCoords() }, 0, 0, 1,
                    1, 0, 0, 0, MotionEvent.FLAG_WINDOW_IS_OBSCURED)));
        }
        // The toast is posted to the main looper, so the looper is idled before the toast is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Touch refused: another app is drawing over this screen.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void requestNoLongerOpenShowsTheConflictDialog() throws Exception {
        final PermissionsRequestActivity screen = show(parcelled("7"));
        // The state changes to rejected after the screen has loaded, so the PUT sent on accept
        // meets a request that is no longer open; the screen shows the conflict dialog and stays
        // open.
        api.find("permissions_requests", "id", "7").addProperty("state", "rejected");
        screen.findViewById(android.R.id.button1).performClick();
        await(() -> null != conflictTitle(screen));
        assertEquals("Request closed", conflictTitle(screen));
        assertTrue(api.calls.contains("PUT v15/permissions_requests/7"));
        assertFalse(screen.isFinishing());

        // Id 99 matches no row, so the GET for it fails and the same dialog shows; here the id
        // travels as a plain string extra instead of a parcelled request.
        final Intent missing = new Intent(context, PermissionsRequestActivity.class);
        missing.putExtra("permissions_request_id", "99");
        final PermissionsRequestActivity gone =
                Robolectric.buildActivity(PermissionsRequestActivity.class, missing).setup().get();
        await(() -> null != conflictTitle(gone));
        assertEquals("Request closed", conflictTitle(gone));
        assertTrue(api.calls.contains("GET v15/permissions_requests/99"));
    }

    /**
     * @return an intent for the screen with the stand-in's request of that id, parcelled.
     */
    private Intent parcelled(final String id) {
        final Intent intent = new Intent(context, PermissionsRequestActivity.class);
        // The row is turned into a model through the JSON factory, so the screen receives the
        // whole request in the intent.
        PermissionsRequestActivity.putPermissionsRequest(intent, new PermissionsRequestJsonFactory()
                .from(api.find("permissions_requests", "id", id).toString()));
        return intent;
    }

    /**
     * Opens the screen and waits for its request and the app.
     */
    private static PermissionsRequestActivity open(final Intent intent) {
        final PermissionsRequestActivity screen =
                Robolectric.buildActivity(PermissionsRequestActivity.class, intent).setup().get();
        // Polls until the description has text; the screen's request and app have loaded by then.
        await(() -> !text(screen, R.id.levelup_connected_apps_permissions_app_description)
                .isEmpty());
        return screen;
    }

    /**
     * Opens the screen and waits for its request, the app and the countdown.
     */
    private static PermissionsRequestActivity show(final Intent intent) {
        final PermissionsRequestActivity screen = open(intent);
        // Three seconds covers the countdown, which the countdown test places between 1.9 and 2.1
        // seconds.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(View.VISIBLE, screen.findViewById(android.R.id.button1).getVisibility());
        return screen;
    }

    private static String text(final Activity activity, final int id) {
        final TextView view = (TextView) activity.findViewById(id);
        // A missing view reads as empty text, so polling before the view exists stays false
        // instead of throwing.
        return null == view ? "" : view.getText().toString();
    }

    /**
     * @return the error dialog's title, or null while none shows.
     */
    private static String conflictTitle(final PermissionsRequestActivity activity) {
        final DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(BasicDialogFragment.class.getName());
        // The dialog fragment is looked up by BasicDialogFragment's class name, and its title is
        // read through the shadow.
        return null == dialog ? null
                : shadowOf((AlertDialog) dialog.getDialog()).getTitle().toString();
    }
}
