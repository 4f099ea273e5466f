/*
 * Drives the account activities under Robolectric against an api object that records requests as
 * lines such as "POST v15/users" in api.calls, then checks request order, activity results, toasts
 * and rows left in the content provider. Each test builds an activity, fills views found by tag
 * through field and type, presses views by id through click, and hands await a condition that
 * tells when the next screen is up. click always drains the main looper, so work posted by a press
 * runs before the next check. signUp is shared by the tests that need a new account at the payment
 * step; other tests log in through TestSession with a token for user 1.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Looper;
import android.os.Parcel;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meldelia.levelup.R;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.core.storage.provider.OauthColumns;
import com.meldelia.levelup.core.storage.provider.UserColumns;
import com.meldelia.levelup.ui.fragment.AbstractSprintBillingWifiCheckFragment;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

/**
 * The account screens against the web API stand-in: registration flow, login, forgot password,
 * payment methods and assimilation.
 */
@RunWith(RobolectricTestRunner.class)
public final class AccountScreensTest {

    /**
     * Assigned in setUp before every test; the tests read its recorded calls and its tables.
     */
    private ApiStandIn api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start();
        // The application context, used for the content resolver and system services.
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void newEmailSignsUpAddsCardAndUserInfoThenClaimsAndEndsOk() throws Exception {
        final FragmentActivity flow = signUp(RegistrationFlowActivity.class);
        // The result is already RESULT_OK when the payment step shows, before any card is entered.
        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
        click(flow, R.id.levelup_payment_type_credit_card);
        // The card form is the next step; waiting on its number field keeps the typing from
        // hitting views that are not attached yet.
        await(() -> null != field(flow, "number"));
        // Typed with spaces here and without them in selectPaymentTypeAddsACardAndEndsOk, so both
        // forms are exercised.
        type(flow, "number", "4111 1111 1111 1111");
        type(flow, "expiration", "12/40");
        type(flow, "cvv", "123");
        click(flow, R.id.levelup_submit);
        await(() -> null != field(flow, "first_name"));
        type(flow, "first_name", "Ada");
        type(flow, "last_name", "Lovelace");
        click(flow, R.id.levelup_submit);
        // The claim step counts as shown once the campaign fetch is recorded, a submit button
        // exists and the user-info field is gone; the submit check alone would also match the
        // user-info screen.
        await(() -> api.calls.contains("GET v14/campaigns/1")
                && null != flow.findViewById(R.id.levelup_submit) && null == field(flow, "first_name"));
        // This press claims the campaign and ends the flow.
        click(flow, R.id.levelup_submit);
        await(flow::isFinishing);

        // Exact order: email lookup, user create, card, user info update, campaign fetch, claim;
        // any extra or reordered request fails here.
        assertEquals(List.of("GET v15/registration?email=new%40example.com", "POST v15/users",
                "POST v15/credit_cards", "PUT v15/user", "GET v14/campaigns/1",
                "POST v15/campaigns/1/claims"), api.calls);
        assertEquals("$5 has been added to your account.", ShadowToast.getTextOfLatestToast());
        try (Cursor token = query(OauthColumns.getContentUri(context), OauthColumns.USER_ID)) {
            // The new account is user 2, while the known customer logs in as user 1 in the other
            // tests.
            assertEquals(2, token.getLong(0));
        }
        try (Cursor user = query(UserColumns.getContentUri(context), UserColumns.FIRST_NAME)) {
            assertEquals("Ada", user.getString(0));
        }
    }

    @Test
    public void flowCardCallbackComesBackFromTheWorkersSavedState() {
        // Saved with the worker's arguments when the flow is destroyed with the card request open.
        final Parcel parcel = Parcel.obtain();
        // writeParcelable records the class name and the object's own fields; readParcelable then
        // needs that class's CREATOR through the given loader, so a missing or broken CREATOR
        // fails here rather than when a destroyed flow is restored.
        parcel.writeParcelable(
                new RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl(), 0);
        // Rewinds to the start so the read sees what was just written.
        parcel.setDataPosition(0);
        final Object restored = parcel.readParcelable(getClass().getClassLoader());
        // Returns the parcel to the pool once the object has been read back.
        parcel.recycle();
        assertTrue(restored
                instanceof RegistrationFlowActivity$CreditCardAddFragmentImpl$CreditCardCreateCallbackImpl);
    }

    @Test
    public void carrierBillingInTheFlowLeadsToUserInfo() throws Exception {
        final FragmentActivity flow = signUp(RegistrationFlowActivity.class);
        // The wait requires the payment type buttons gone and a submit present, meaning the
        // carrier billing screen has replaced the picker.
        click(flow, R.id.levelup_payment_type_sprint);
        await(() -> null == flow.findViewById(R.id.levelup_payment_type_sprint)
                && null != flow.findViewById(R.id.levelup_submit));
        // Submitting carrier billing leads to the same user-info step the card path reaches.
        click(flow, R.id.levelup_submit);
        await(() -> null != field(flow, "first_name"));
    }

    @Test
    public void favoriteLocationFlowPreloadsLocationsAndSendsThePickedOne() throws Exception {
        final FragmentActivity flow = signUp(RegistrationFlowFavoriteLocationActivity.class);
        final List<String> names = new ArrayList<>();
        // Rebuilds the list on every poll, hence the clear, so names ends as the provider's
        // current rows in cursor order; at least two are needed because index 1 is picked below.
        await(() -> {
            names.clear();
            try (Cursor rows = context.getContentResolver().query(
                    LocationColumns.getContentUri(context), null, null, null, null)) {
                while (rows.moveToNext()) {
                    names.add(rows.getString(rows.getColumnIndex(LocationColumns.NAME)));
                }
            }
            return names.size() > 1;
        });
        // Skipping payment goes straight to user info, which holds the favorite-location picker.
        click(flow, R.id.levelup_payment_type_skip);
        await(() -> null != flow.findViewById(R.id.levelup_favorite_location));
        click(flow, R.id.levelup_favorite_location);
        final ShadowAlertDialog picker = shadowOf(ShadowAlertDialog.getLatestAlertDialog());
        assertEquals("Pick your favorite location", picker.getTitle().toString());
        // The picker lists exactly the stored locations, in the order the provider returned them.
        assertEquals(names, Arrays.asList(picker.getItems()));
        picker.clickOnItem(1);
        assertEquals(names.get(1), ((TextView) flow.findViewById(R.id.levelup_favorite_location))
                .getText().toString());
        click(flow, R.id.levelup_submit);
        await(() -> api.calls.contains("GET v14/campaigns/1")
                && null != flow.findViewById(R.id.levelup_submit) && null == field(flow, "first_name"));
        // Compares the api's own tables: the picked name's location id must equal the
        // favorite_location_id saved on the new user.
        assertEquals(api.find("locations", "name", names.get(1)).get("id"),
                api.find("users", "email", "new@example.com").get("favorite_location_id"));
    }

    @Test
    public void knownEmailLogsInAfterAWrongPasswordShowsTheServersError() throws Exception {
        // Built without signUp, since this email already exists and leads to the password step
        // with its forgot-password link.
        final FragmentActivity flow = Robolectric.buildActivity(RegistrationFlowActivity.class)
                .setup().get();
        submit(flow, "customer@example.com");
        await(() -> null != flow.findViewById(R.id.levelup_forgot_password));
        type(flow, "password", "wrong");
        click(flow, R.id.levelup_submit);
        // The error shows as a BasicDialogFragment; dialog returns null until that fragment is
        // added, which is what the wait polls.
        await(() -> null != dialog(flow, BasicDialogFragment.class));

        assertEquals("Incorrect email or password.",
                shadowOf(dialog(flow, BasicDialogFragment.class)).getMessage().toString());
        // A failed login keeps the flow open, so the password can be retried in place.
        assertFalse(flow.isFinishing());
        type(flow, "password", "secret");
        click(flow, R.id.levelup_submit);
        await(flow::isFinishing);

        assertEquals(Activity.RESULT_OK, shadowOf(flow).getResultCode());
        try (Cursor token = query(OauthColumns.getContentUri(context), OauthColumns.USER_ID)) {
            // The known customer is user 1.
            assertEquals(1, token.getLong(0));
        }
    }

    @Test
    public void forgotPasswordFromLoginSendsTheEmail() throws Exception {
        final FragmentActivity flow = Robolectric.buildActivity(RegistrationFlowActivity.class)
                .setup().get();
        submit(flow, "customer@example.com");
        await(() -> null != flow.findViewById(R.id.levelup_forgot_password));
        // The link starts another activity; the test builds that activity from the recorded
        // intent.
        click(flow, R.id.levelup_forgot_password);
        final Intent intent = shadowOf(flow).getNextStartedActivity();
        final FragmentActivity forgot = Robolectric.buildActivity(ForgotPasswordActivity.class,
                intent).setup().get();

        assertEquals("com.meldelia.levelup.intent.action.FORGOT_PASSWORD", intent.getAction());
        // The email entered in the flow arrives prefilled in the forgot-password form.
        assertEquals("customer@example.com",
                ((TextView) forgot.findViewById(R.id.levelup_email)).getText().toString());
        click(forgot, R.id.levelup_submit);
        await(forgot::isFinishing);
        assertEquals("Check your email for a link to reset your password.",
                ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void carrierBillingRefusesOnWifiAndIsSetUpOffIt() throws Exception {
        // Carrier billing needs a logged-in user; the token is issued by the api for user 1.
        TestSession.logIn(api.issueToken(1));
        final ConnectivityManager connectivity = (ConnectivityManager) context.getSystemService(
                Context.CONNECTIVITY_SERVICE);
        // The network active before the switch, put back later so the second activity runs off
        // Wi-Fi.
        final NetworkInfo mobile = connectivity.getActiveNetworkInfo();
        // Makes a connected Wi-Fi network active; the arguments are detailed state, type, subtype,
        // availability and state.
        shadowOf(connectivity).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                NetworkInfo.State.CONNECTED));
        final FragmentActivity onWifi = Robolectric.buildActivity(AddSprintBillingActivity.class)
                .setup().get();
        // Lets the activity post and show its Wi-Fi dialog before the dialog is looked up.
        idle();
        // The negative button declines; the second idle runs what that press posts.
        dialog(onWifi, AbstractSprintBillingWifiCheckFragment.WifiDialog.class)
                .getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();

        assertTrue(onWifi.isFinishing());
        // No submit appeared, and the final call list shows no request was sent while on Wi-Fi.
        assertNull(onWifi.findViewById(R.id.levelup_submit));
        shadowOf(connectivity).setActiveNetworkInfo(mobile);
        final FragmentActivity offWifi = Robolectric.buildActivity(AddSprintBillingActivity.class)
                .setup().get();
        await(() -> null != offWifi.findViewById(R.id.levelup_submit));
        click(offWifi, R.id.levelup_submit);
        await(offWifi::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(offWifi).getResultCode());
        // Only the second activity's request was made.
        assertEquals(List.of("POST v15/sprint_billing_accounts"), api.calls);
    }

    @Test
    public void selectPaymentTypeAddsACardAndEndsOk() throws Exception {
        TestSession.logIn(api.issueToken(1));
        final FragmentActivity select = Robolectric.buildActivity(
                SelectPaymentTypeActivity.class).setup().get();
        click(select, R.id.levelup_payment_type_credit_card);
        final Intent intent = shadowOf(select).getNextStartedActivity();
        // Built from a copy, so the original intent stays as started and can be handed back to
        // receiveResult below.
        final FragmentActivity add = Robolectric.buildActivity(AddCreditCardActivity.class,
                new Intent(intent)).setup().get();
        type(add, "number", "4111111111111111");
        type(add, "expiration", "01/40");
        type(add, "cvv", "123");
        click(add, R.id.levelup_submit);
        await(add::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(add).getResultCode());
        try (Cursor card = query(CreditCardColumns.getContentUri(context),
                CreditCardColumns.DEFAULT_CARD)) {
            // The first card saved is stored as the default card.
            assertEquals(1, card.getInt(0));
        }
        // Delivers the add screen's RESULT_OK to the picker for the intent it started, after which
        // the picker finishes.
        shadowOf(select).receiveResult(intent, Activity.RESULT_OK, null);
        assertTrue(select.isFinishing());
    }

    @Test
    public void assimilationClaimsAndShowsTheClaimedValue() throws Exception {
        TestSession.logIn(api.issueToken(1));
        final FragmentActivity first = Robolectric.buildActivity(AssimilationActivity.class)
                .setup().get();
        // The submit is pressed only after the campaign fetch, the same request the flow's claim
        // step waits for.
        await(() -> api.calls.contains("GET v14/campaigns/1"));
        click(first, R.id.levelup_submit);
        await(first::isFinishing);
        assertEquals("$5 has been added to your account.", ShadowToast.getTextOfLatestToast());
    }

    /** Signs a new user up in the registration flow of that class, up to the payment step. */
    private FragmentActivity signUp(final Class<? extends FragmentActivity> type) {
        final FragmentActivity flow = Robolectric.buildActivity(type).setup().get();
        submit(flow, "new@example.com");
        // The password field appears after the email lookup; typing before it exists would fail.
        await(() -> null != field(flow, "password"));
        type(flow, "password", "hunter22");
        click(flow, R.id.levelup_submit);
        // signUp returns only once the payment types are on screen.
        await(() -> null != flow.findViewById(R.id.levelup_payment_type_credit_card));
        return flow;
    }

    /** Enters an email on the flow's first step and looks it up. */
    private void submit(final Activity flow, final String email) {
        ((TextView) flow.findViewById(R.id.levelup_email)).setText(email);
        // Returns right after the press; callers wait for the next step themselves.
        click(flow, R.id.levelup_submit);
    }

    /**
     * Searches the whole window by tag, views inside fragments included, and returns null when no
     * view has that tag, which the await conditions rely on.
     */
    private static TextView field(final Activity activity, final String tag) {
        return (TextView) activity.getWindow().getDecorView().findViewWithTag(tag);
    }

    private static void type(final Activity activity, final String tag, final String text) {
        // Throws NullPointerException if the tag is not on screen yet, hence the waits before
        // typing.
        field(activity, tag).setText(text);
    }

    private static void click(final Activity activity, final int id) {
        // performClick runs the listener at once; idle then runs whatever it posted to the main
        // looper.
        activity.findViewById(id).performClick();
        idle();
    }

    private static AlertDialog dialog(final FragmentActivity activity, final Class<?> type) {
        // Dialog fragments are looked up with their class's full name as tag.
        final DialogFragment fragment = (DialogFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(type.getName());
        // Null while the fragment is not added; otherwise its dialog cast to AlertDialog.
        return null == fragment ? null : (AlertDialog) fragment.getDialog();
    }

    private Cursor query(final Uri uri, final String column) {
        // A one-column projection, so callers read index 0; they close the cursor with
        // try-with-resources.
        final Cursor cursor = context.getContentResolver().query(uri, new String[] { column },
                null, null, null);
        // Fails the test on an empty result and leaves the cursor on the first row.
        assertTrue(cursor.moveToFirst());
        return cursor;
    }

    private static void idle() {
        // Runs the tasks queued on the main looper, so posted UI work completes before the caller
        // goes on.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
