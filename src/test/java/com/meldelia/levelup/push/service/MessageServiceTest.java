/*
 * Delivers push messages to GcmPushIntentService and then runs MessageService, checking what
 * follows from the payload and the app's state. A receipt push with a uuid posts a notification
 * that opens ReceiptActivity, starts ReceiptActivity directly while SelectPaymentTypeActivity is
 * resumed, and posts nothing without a logged-in user; an invite push opens ReferAFriendActivity
 * or the default LevelUpCodeActivity. Every push carries the message Hello, which becomes the
 * notification's text.
 */
package com.meldelia.levelup.push.service;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Intent;

import com.meldelia.levelup.StartedServices;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.push.DrawableResourceIds;
import com.meldelia.levelup.ui.activity.SelectPaymentTypeActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNotificationManager;

/**
 * A push message reaches the push service, then MessageService, which notifies or opens a screen.
 */
@RunWith(RobolectricTestRunner.class)
public final class MessageServiceTest {

    private static final String SCREENS = "com.meldelia.levelup.ui.activity.";

    private Application app;
    private ShadowNotificationManager notifications;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        notifications = shadowOf(app.getSystemService(NotificationManager.class));
    }

    @Test
    public void receiptPushNotifiesOrOpensReceiptInForeground() {
        TestSession.logIn("token");
        push("uuid", "abc-1");
        final Notification notification = notifications.getNotification(0);
        assertEquals(DrawableResourceIds.levelup_ic_stat_notify,
                notification.getSmallIcon().getResId());
        // The title does not come from the payload, while the text, big text and ticker all repeat
        // the pushed message.
        assertEquals("LevelUp", notification.extras.getCharSequence(Notification.EXTRA_TITLE));
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_TEXT));
        assertEquals("Hello", notification.extras.getCharSequence(Notification.EXTRA_BIG_TEXT));
        assertEquals("Hello", notification.tickerText);
        // getSavedIntent gives the intent wrapped by the PendingIntent, so the target screen and
        // uuid can be checked without sending it.
        final Intent opens = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SCREENS + "ReceiptActivity", opens.getComponent().getClassName());
        assertEquals("abc-1", opens.getStringExtra("uuid"));

        // Clears the first notification so the emptiness check below sees only what the second
        // push does.
        app.getSystemService(NotificationManager.class).cancelAll();
        final ActivityController<?> screen =
                Robolectric.buildActivity(SelectPaymentTypeActivity.class).setup();
        push("uuid", "abc-2");
        assertTrue(notifications.getAllNotifications().isEmpty());
        final Intent started = shadowOf(app).getNextStartedActivity();
        assertEquals(SCREENS + "ReceiptActivity", started.getComponent().getClassName());
        assertEquals("abc-2", started.getStringExtra("uuid"));

        // Once the screen is paused the same kind of push notifies again instead of opening the
        // screen.
        screen.pause();
        push("uuid", "abc-3");
        assertEquals(1, notifications.size());
    }

    @Test
    public void receiptPushNeedsALoggedInUser() {
        push("uuid", "abc-1");
        // Without TestSession.logIn nothing is posted under id 0.
        assertNull(notifications.getNotification(0));
    }

    @Test
    public void otherPushesOpenReferAFriendOrTheDefaultScreen() {
        TestSession.logIn("token");
        push("invite", "TRUE");
        assertEquals(SCREENS + "ReferAFriendActivity", opened());
        push("invite", "no");
        // opened() reads id 0 both times, so the second notification must replace the first under
        // that id; the value no falls back to the default screen.
        assertEquals(SCREENS + "LevelUpCodeActivity", opened());
    }

    /**
     * Delivers a push message to the app's push service and runs what it starts.
     *
     * @param key the payload key besides the message.
     * @param value its value.
     */
    private void push(final String key, final String value) {
        // setPackage aims the RECEIVE intent at this app's own push service; the message extra is
        // fixed and the one extra key selects the case.
        app.startService(new Intent("com.google.android.c2dm.intent.RECEIVE")
                .setPackage(app.getPackageName()).putExtra("message", "Hello").putExtra(key, value));
        StartedServices.run(GcmPushIntentService.class);
        StartedServices.run(MessageService.class);
    }

    /**
     * @return the class name of the screen the notification opens.
     */
    private String opened() {
        return shadowOf(notifications.getNotification(0).contentIntent).getSavedIntent()
                .getComponent().getClassName();
    }
}
