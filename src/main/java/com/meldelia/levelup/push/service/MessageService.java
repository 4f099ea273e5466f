package com.meldelia.levelup.push.service;

import android.app.IntentService;
import android.app.Notification;
import android.app.NotificationManager;
import android.app.TaskStackBuilder;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;

import com.meldelia.levelup.core.storage.PreferenceStore;
import com.meldelia.levelup.core.storage.provider.OauthColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ThreadUtil;
import com.meldelia.levelup.push.DrawableResourceIds;
import com.meldelia.levelup.push.StringResourceIds;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/**
 * Intent service for handling push messages.
 */
public final class MessageService extends IntentService {
    /**
     * Constructor.
     */
    public MessageService() {
        super(MessageService.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(final Intent intent) {
        final Context context = getApplicationContext();

        if (intent.hasExtra("uuid")
            || isInviteIntent(intent)
            || intent.hasExtra("permissions_request_id")) {
            // Receipt, invite and permission pushes are shown only to a logged-in user; other
            // pushes skip this check.
            if (isUserLoggedIn(context)) {
                // If the app is in the foreground, open the content directly.
                if (isAppInForeground(getApplicationContext())) {
                    // In the foreground the activity is opened at once, with no notification, even
                    // if notifications are disabled.
                    context.startActivity(buildContentIntent(context, intent));
                } else if (isNotificationsEnabled()) {
                    showNotification(context, intent);
                }
            }
        } else if (isAppInForeground(getApplicationContext()) || isNotificationsEnabled()) {
            showNotification(context, intent);
        }
    }

    /**
     * Check if the app is in the foreground.
     *
     * @param context the application context.
     * @return true if the app is in the foreground, false otherwise.
     */
    private static boolean isAppInForeground(final Context context) {
        // sendOrderedBroadcast returns at once, so the latch blocks this worker thread until the
        // result receiver runs or five seconds pass.
        final CountDownLatch latch = new CountDownLatch(1);
        final AppForegroundChecker appForegroundChecker = new AppForegroundChecker(context, latch);
        appForegroundChecker.run();
        try {
            latch.await(5000L, TimeUnit.MILLISECONDS);
            // On timeout await returns false, and inForeground keeps its initial false.
            return appForegroundChecker.inForeground;
        } catch (final InterruptedException e) {
            // Treat an interrupted check as not in the foreground.
        }

        return false;
    }

    /**
     * Check whether a user is logged in.
     *
     * @param context the application context.
     * @return true if the provider reports a non-zero count.
     */
    private static boolean isUserLoggedIn(final Context context) {
        // The content-provider query blocks, so it must stay off the main thread.
        ThreadUtil.assertNotMainThread("User is-logged-in check");

        Cursor cursor = null;
        try {
            cursor = context.getContentResolver().query(OauthColumns.getContentUri(context),
                    new String[]{"_count"},
                    null,
                    null,
                    null);

            // An empty cursor, or a zero count, means no access token is stored, so no user is
            // logged in.
            if (cursor.getCount() > 0) {
                cursor.moveToFirst();
                return cursor.getInt(cursor.getColumnIndexOrThrow("_count")) != 0;
            }
        } finally {
            if (null != cursor) {
                cursor.close();
            }
        }


        return false;
    }

    @Override
    public Context getApplicationContext() {
        return CoreUtils.nonNull(super.getApplicationContext());
    }

    /**
     * @return if the user wants notifications.
     */
    private boolean isNotificationsEnabled() {
        return PreferenceStore
                .getBoolean(getApplicationContext(),
                        "com.meldelia.levelup.push.storage.preference.boolean_notifications_toggle",
                        true);
    }

    /**
     * Show a notification with the push message as its body.
     *
     * @param context the app context
     * @param pushIntent intent that is passed to the resulting notification.
     */
    private static void showNotification(final Context context,
                                         final Intent pushIntent) {
        final String message = pushIntent.getStringExtra("message");

        if (null != message) {
            final NotificationManager notificationManager =
                    (NotificationManager) context
                            .getSystemService(Context.NOTIFICATION_SERVICE);

            final String title = context.getString(StringResourceIds.app_name);

            final int icon = DrawableResourceIds.levelup_ic_stat_notify;

            final Notification.Builder builder = new Notification.Builder(context);
            builder.setSmallIcon(icon);

            final Notification.Builder contentBuilder = builder.setContentTitle(title)
                    .setContentText(message);
            contentBuilder.setAutoCancel(true);
            contentBuilder.setWhen(System.currentTimeMillis());
            contentBuilder.setDefaults(Notification.DEFAULT_ALL);

            final Notification.Builder styledBuilder = contentBuilder
                    .setStyle(new Notification.BigTextStyle().bigText(message)).setTicker(message);

            final Intent contentIntent = buildContentIntent(context, pushIntent);
            final TaskStackBuilder stackBuilder =
                    TaskStackBuilder.create(context).addNextIntent(contentIntent);
            // getPendingIntent starts the first intent in a new, cleared task on top of home.
            styledBuilder.setContentIntent(stackBuilder.getPendingIntent(0, 0));

            final Notification notification = styledBuilder.build();

            // A fixed ID of 0 means each new push replaces the previous notification rather than
            // stacking.
            notificationManager.notify(0 /* id */, notification);
        }
    }

    /**
     * Build the content intent for a notification.
     *
     * @param context the app context.
     * @param pushIntent intent that is passed to the resulting notification.
     * @return the content intent.
     */
    private static Intent buildContentIntent(final Context context,
            final Intent pushIntent) {
        final Intent contentIntent = new Intent();

        final int clsId;

        if (pushIntent.hasExtra("uuid")) {
            clsId = StringResourceIds.levelup_activity_push_receipt;
        } else if (pushIntent.hasExtra("permissions_request_id")){
            clsId = StringResourceIds.levelup_activity_push_permissions_request;
        } else if (isInviteIntent(pushIntent)) {
            clsId = StringResourceIds.levelup_activity_push_refer_a_friend;
        } else {
            clsId = StringResourceIds.levelup_activity_push_default;
        }

        // Activity class names come from string resources, so the host app picks the target per
        // push type; uuid takes precedence over the permission and invite checks.
        contentIntent.setComponent(new ComponentName(context, context.getString(clsId)));
        contentIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        contentIntent.putExtra("com.meldelia.levelup.push.intent.extra.BOOLEAN_IS_NOTIFICATION_LAUNCH", true);

        final Bundle extras = pushIntent.getExtras();
        if (null != extras) {
            contentIntent.putExtras(extras);
        }

        return contentIntent;
    }

    /**
     * Checks if the intent has an invite extra set to "true".
     *
     * @param intent the intent.
     * @return true if the invite extra parses as true.
     */
    private static boolean isInviteIntent(final Intent intent) {
        // Anything other than a case-insensitive "true", including a missing extra, gives false.
        return Boolean.valueOf(intent.getStringExtra("invite"));
    }

}
