/*
 * Drives the payment code screen and the screens it reaches through Robolectric. Each test starts
 * a fresh session from TestSession.start(), whose api object holds data tables and records each
 * request as a "METHOD path" string in api.calls. A test seeds or clears table rows, builds an
 * activity with setup(), and uses await for background work. It then reads the next started
 * intent, the result code, views, toasts or the content provider. The helpers at the bottom open
 * an options menu, submit a lock password and read a TextView; decode reads the QR bitmap with
 * ZXing so its payload can be compared with the stored payment token.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.meldelia.levelup.R;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.storage.PreferenceStore;
import com.meldelia.levelup.core.storage.provider.OauthColumns;
import com.meldelia.levelup.core.storage.provider.UserColumns;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.fragment.AbstractLockFragment;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowActivity.IntentForResult;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * The pay screen, the not-payment-eligible screen, the app lock and settings against the web API
 * stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public final class PayScreenTest {

    /**
     * Prefix shared by the asserted intent actions; tests append a name such as "LOCK", and the
     * menu test strips the prefix off again to list the opened screens.
     */
    private static final String ACTION = "com.meldelia.levelup.intent.action.";

    private ApiStandIn api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        // A new session per test resets the tables and api.calls; the tests expect user 1 to be
        // logged in unless they delete the stored OAuth rows.
        api = TestSession.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void launcherShowsTheTokenAsQrCodeThatTheTipChanges() throws Exception {
        // A pending permissions request for user 1 makes the code screen also start the
        // permissions request screen, which is checked once the code shows.
        final JsonObject pending = new JsonObject();
        pending.addProperty("id", 5);
        pending.addProperty("user_id", 1);
        pending.addProperty("state", "pending");
        api.table("permissions_requests").add(pending);
        final LevelUpCodeActivity activity =
                Robolectric.buildActivity(LevelUpCodeActivity.class).setup().get();
        final View code = activity.findViewById(R.id.levelup_code_view);
        // The token is read from the table rather than written into the test, so the QR payload is
        // compared with whatever the session seeded for user 1.
        final String token = api.find("payment_tokens", "user_id", "1").get("data").getAsString();
        // Both conditions are polled together: decode returns null until a readable QR image is
        // set, and the view must also be visible.
        await(() -> token.equals(decode(code)) && View.VISIBLE == code.getVisibility());
        // startsWith is used because the app lookup carries a query string whose contents are not
        // asserted.
        assertTrue(api.calls.stream().anyMatch(c -> c.startsWith("GET v15/white_label_apps/2?")));
        assertTrue(api.calls.containsAll(List.of("GET v15/user", "GET v15/payment_token")));
        // getNextStartedActivity consumes the intent it returns, so a second call would yield the
        // following one.
        final Intent permissions = shadowOf(activity).getNextStartedActivity();
        assertEquals(ACTION + "PERMISSIONS_REQUEST", permissions.getAction());
        assertEquals(5, ((PermissionsRequest) permissions.getParcelableExtra(
                ExtraKeys.getKey(PermissionsRequestActivity.class, "permissionsRequest"))).getId());

        // Opening the tip list and clicking position 2 picks the 15% row; the payload then gains a
        // "|tip=15" suffix, so token "abc" would become "abc|tip=15".
        activity.findViewById(R.id.levelup_tip_selector_button).performClick();
        ((ListView) activity.findViewById(R.id.levelup_tip_selector_list))
                .performItemClick(null, 2, 2);

        assertEquals(token + "|tip=15", decode(code));
        assertEquals("Tip: 15%", text(activity, R.id.levelup_tip_selector_button));
    }

    @Test
    public void loggedOutLauncherOpensTheLandingAndClosesWhenItIsCancelled() throws Exception {
        // Deleting every OAuth row leaves no access token, and the launcher then starts the
        // registration flow for a result.
        context.getContentResolver().delete(OauthColumns.getContentUri(context), null, null);
        final LevelUpCodeActivity activity =
                Robolectric.buildActivity(LevelUpCodeActivity.class).setup().get();
        final IntentForResult landing = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ACTION + "REGISTRATION_FLOW", landing.intent.getAction());

        // Cancelling the registration flow must finish the launcher instead of leaving it open
        // without a user.
        shadowOf(activity).receiveResult(landing.intent, Activity.RESULT_CANCELED, null);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void menuOpensEachScreenAndLogOutSendsTheNextStartToTheRegistration() throws Exception {
        final LevelUpCodeActivity activity =
                Robolectric.buildActivity(LevelUpCodeActivity.class).setup().get();
        final Menu menu = menu(activity);
        final List<String> opened = new ArrayList<>();
        // The loop stops one short of the last item because that item is Log out, which finishes
        // the activity and is tested on its own below.
        for (int i = 0; i < menu.size() - 1; i++) {
            activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, menu.getItem(i));
            // Each title is paired with the action of the intent its selection started, minus the
            // prefix, so the expected list reads as title: screen.
            opened.add(menu.getItem(i).getTitle() + ": "
                    + shadowOf(activity).getNextStartedActivity().getAction().replace(ACTION, ""));
        }
        assertEquals(List.of("Places: PLACES", "Rewards: REWARDS", "Scan: SCAN",
                "Refer a friend: REFER_A_FRIEND", "Transaction history: TRANSACTION_HISTORY",
                "Menu: MENU", "Order online: ONLINE_ORDERING", "Attributions: ATTRIBUTIONS",
                "Migrate points: ASSIMILATION", "Feedback: SUPPORT",
                "Manage cards: SELECT_PAYMENT_TYPE", "Settings: SETTINGS"), opened);

        // The places screen has its own options menu; its first item leads to the all-places list.
        final LocationsListActivity places = Robolectric.buildActivity(LocationsListActivity.class,
                new Intent(ACTION + "PLACES")).setup().get();
        final Menu placesMenu = menu(places);
        assertEquals("All locations", placesMenu.getItem(0).getTitle().toString());
        places.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, placesMenu.getItem(0));
        assertEquals(ACTION + "ALL_PLACES", shadowOf(places).getNextStartedActivity().getAction());

        final android.view.MenuItem logOut = menu.getItem(menu.size() - 1);
        assertEquals("Log out", logOut.getTitle().toString());
        // Logging out finishes the activity and empties the user table; a launcher built
        // afterwards starts the registration flow, as in the logged-out test.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL, logOut);
        assertTrue(activity.isFinishing());
        try (Cursor user = context.getContentResolver().query(UserColumns.getContentUri(context),
                null, null, null, null)) {
            assertEquals(0, user.getCount());
        }
        final LevelUpCodeActivity next =
                Robolectric.buildActivity(LevelUpCodeActivity.class).setup().get();
        assertEquals(ACTION + "REGISTRATION_FLOW",
                shadowOf(next).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void notEligibleShowsTheErrorAndRetriesUntilAPaymentCardExists() throws Exception {
        // With no payment token rows the token request fails, and the launcher then starts the
        // not-eligible screen for a result; the start follows a background request, hence the
        // await.
        api.table("payment_tokens").asList().clear();
        final LevelUpCodeActivity activity =
                Robolectric.buildActivity(LevelUpCodeActivity.class).setup().get();
        await(() -> null != shadowOf(activity).peekNextStartedActivityForResult());
        final IntentForResult started = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ACTION + "NOT_PAYMENT_ELIGIBLE", started.intent.getAction());

        // The started intent is replayed into a controller so the screen gets the same extras the
        // launcher sent; the controller is kept to pause and resume the screen later.
        final ActivityController<NotPaymentEligibleActivity> controller =
                Robolectric.buildActivity(NotPaymentEligibleActivity.class, started.intent).setup();
        final NotPaymentEligibleActivity screen = controller.get();
        assertEquals("You can't pay yet: Add a payment card to pay with LevelUp.",
                text(screen, R.id.levelup_not_payment_eligible_description));
        screen.findViewById(R.id.levelup_not_payment_eligible_button).performClick();
        assertEquals(ACTION + "ADD_CARD", shadowOf(screen).getNextStartedActivity().getAction());
        // Two token requests in all: the first from the launcher, the second from the not-eligible
        // screen's own check after it opens.
        await(() -> 2 == api.calls.stream().filter("GET v15/payment_token"::equals).count());
        // The 404's worker deletes the stored token: let it end before the card makes one.
        await(() -> null == screen.getSupportFragmentManager().findFragmentByTag(
                NotPaymentEligibleActivity.PaymentTokenRefreshCallback.class.getName()));

        // Adding a credit card for user 1 and cycling pause and resume makes the screen check
        // again; once the user can pay it finishes with RESULT_OK.
        final JsonObject card = new JsonObject();
        card.addProperty("user_id", 1);
        api.table("credit_cards").add(card);
        controller.pause().resume();
        await(screen::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(screen).getResultCode());
    }

    @Test
    public void lockShowsOnStartAndAfterTheIdleTimeoutAndHidesTheCode() throws Exception {
        // A stored password is what turns the lock on.
        PreferenceStore.putString(context, AbstractLockFragment.PASSWORD_KEY, "1234");
        // Long.MIN_VALUE makes the last security check look as old as possible, so the launch
        // counts as past any idle timeout and the lock must show at once.
        ReflectionHelpers.setStaticField(AbstractSecureLevelUpActivity$SecurityCheckFragment.class,
                "lastCheckTime", Long.MIN_VALUE);
        final LevelUpCodeActivity activity =
                Robolectric.buildActivity(LevelUpCodeActivity.class).setup().get();
        final View code = activity.findViewById(R.id.levelup_code_view);
        await(() -> null != shadowOf(activity).peekNextStartedActivityForResult());
        final IntentForResult lock = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(ACTION + "LOCK", lock.intent.getAction());
        // The code stays hidden while the lock is up.
        assertEquals(View.INVISIBLE, code.getVisibility());

        // Unlocking with RESULT_OK makes the code visible again.
        shadowOf(activity).receiveResult(lock.intent, Activity.RESULT_OK, null);
        await(() -> View.VISIBLE == code.getVisibility());
        // Four idle minutes must not lock but a fifth must, so the idle timeout lies after 4 and
        // no later than 5 minutes; the second lock hides the code again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(4));
        assertNull(shadowOf(activity).peekNextStartedActivityForResult());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(1));

        assertEquals(ACTION + "LOCK",
                shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
        assertEquals(View.INVISIBLE, code.getVisibility());
    }

    @Test
    public void lockCountsWrongPasswordsUnlocksOnTheRightOneAndLogsOutAfterTooMany()
            throws Exception {
        // Two wrong passwords and then the right one: the wrong ones show the retry message, and
        // the right one finishes the lock with RESULT_OK.
        PreferenceStore.putString(context, AbstractLockFragment.PASSWORD_KEY, "1234");
        final LockActivity lock = Robolectric.buildActivity(LockActivity.class).setup().get();
        submit(lock, "0000");
        await(() -> "Incorrect password. Try again.".equals(text(lock, R.id.levelup_lock_message)));
        submit(lock, "1111");
        submit(lock, "1234");
        assertTrue(lock.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(lock).getResultCode());

        // Five wrong passwords were counted before: the sixth logs out.
        PreferenceStore.putString(context,
                "com.meldelia.levelup.ui.storage.preference.integer_password_attempt_count", "5");
        // A fresh lock screen reads the stored count of 5, so this one wrong password is the
        // sixth: it shows the toast, clears the access token and finishes with RESULT_CANCELED.
        final LockActivity again = Robolectric.buildActivity(LockActivity.class).setup().get();
        submit(again, "0000");
        await(again::isFinishing);
        assertEquals("Too many wrong passwords. You have been logged out.",
                ShadowToast.getTextOfLatestToast());
        assertNull(new AccessTokenCacheRetriever().getAccessToken(context));
        assertEquals(Activity.RESULT_CANCELED, shadowOf(again).getResultCode());
    }

    @Test
    public void settingsStoresTheUserTheServerReturns() throws Exception {
        // The server copy of user 1 gets a new first name; opening settings must fetch the user
        // and store that name in the provider, which the query below polls for.
        api.find("users", "id", "1").addProperty("first_name", "Robin");
        Robolectric.buildActivity(SettingsActivity.class).setup();
        await(() -> {
            try (Cursor cursor = context.getContentResolver().query(
                    UserColumns.getContentUri(context), new String[] { UserColumns.FIRST_NAME },
                    "id = ?", new String[] { "1" }, null)) {
                // moveToFirst is false until the row exists, and try-with-resources closes the
                // cursor on every poll.
                return cursor.moveToFirst() && "Robin".equals(cursor.getString(0));
            }
        });
    }

    private static Menu menu(final Activity activity) {
        // RoboMenu lets the activity fill an options menu without a real window; onCreatePanelMenu
        // populates it as the platform would.
        final Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        return menu;
    }

    private static void submit(final Activity lock, final String password) {
        ((EditText) lock.findViewById(R.id.levelup_lock_password)).setText(password);
        lock.findViewById(R.id.levelup_lock_submit).performClick();
    }

    private static String text(final Activity activity, final int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * @return the text of the QR code the view shows, or null.
     */
    public static String decode(final View view) {
        // Anything but a bitmap drawable, including no drawable at all, yields null, which lets
        // callers poll until the code is drawn.
        if (!(((android.widget.ImageView) view).getDrawable() instanceof BitmapDrawable)) {
            return null;
        }
        final Bitmap bitmap =
                ((BitmapDrawable) ((android.widget.ImageView) view).getDrawable()).getBitmap();
        final int width = bitmap.getWidth();
        final int height = bitmap.getHeight();
        final int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        // Pixels are thresholded on alpha alone, so alpha 200 becomes black and alpha 0 white; a
        // fully transparent pixel has zero colour channels and would otherwise read as black to
        // the luminance source.
        for (int i = 0; i < pixels.length; i++) {
            pixels[i] = Color.alpha(pixels[i]) > 127 ? Color.BLACK : Color.WHITE;
        }
        try {
            // HybridBinarizer turns the black-and-white luminance values into the bit matrix that
            // QRCodeReader decodes.
            return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(
                    new RGBLuminanceSource(width, height, pixels)))).getText();
        } catch (final Exception e) {
            // Any decode failure, such as no code being found, returns null, so await conditions
            // simply stay false.
            return null;
        }
    }
}
