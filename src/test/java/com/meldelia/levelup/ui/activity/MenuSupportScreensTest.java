/*
 * Checks the web-based screens and the support ticket, with app constants stored in setUp from the
 * api's white_label_apps row 2, which the asserted menu and order URLs are expected to come from.
 * Web screens are reached through the fragment tagged with WebViewLoadingFragment's class name;
 * the loaded URL, the client's link handling and loaded data are read from the WebView's shadow.
 * Online ordering results are compared with the downgraded token the api recorded.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.util.Base64;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;

import com.google.gson.JsonObject;
import com.meldelia.levelup.R;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.model.factory.json.AppConstantsJsonFactory;
import com.meldelia.levelup.core.storage.provider.AppConstantsColumns;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.fragment.WebViewLoadingFragment;

import java.nio.charset.StandardCharsets;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

/**
 * Menu, online ordering, attributions and the support ticket against the web API
 * stand-in, logged in as user 1 with the app constants of app 2 stored.
 */
@RunWith(RobolectricTestRunner.class)
public final class MenuSupportScreensTest {

    private ApiStandIn api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        api = TestSession.start();
        context = RuntimeEnvironment.getApplication();
        // The row is parsed by AppConstantsJsonFactory and inserted through the provider before
        // any activity starts.
        context.getContentResolver().insert(AppConstantsColumns.getContentUri(context),
                AppConstantsColumns.toContentValues(new AppConstantsJsonFactory().from(
                        api.find("white_label_apps", "id", "2").toString())));
    }

    @Test
    public void menuShowsTheMenuUrlAndOpensOnlyOutsideLinksInTheBrowser() throws Exception {
        final FragmentActivity menu = Robolectric.buildActivity(MenuActivity.class).setup().get();
        final WebView page = webView(menu);

        assertEquals("http://localhost:8917/menu", shadowOf(page).getLastLoadedUrl());
        // false lets the WebView itself load links under the menu URL.
        assertFalse(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "http://localhost:8917/menu/drinks"));
        // true means the app handles an outside link itself, by starting the browser intent
        // checked below.
        assertTrue(shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page,
                "https://example.com/"));
        final Intent browser = shadowOf(menu).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        assertEquals(Uri.parse("https://example.com/"), browser.getData());
    }

    @Test
    public void onlineOrderingOpensTheOrderUrlWithTheDowngradedTokenAndTheLocation()
            throws Exception {
        shadowOf(RuntimeEnvironment.getApplication())
                .grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final Location here = new Location(LocationManager.GPS_PROVIDER);
        here.setLatitude(42.372);
        here.setLongitude(-71.06);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);

        final String url = orderUrl();

        // The first downgraded token the api recorded, issued when ordering opened.
        final JsonObject downgrade = api.table("downgraded_tokens").get(0).getAsJsonObject();
        // The exact permission names, in this order, serialized as a JSON array.
        assertEquals("[\"create_orders\",\"create_first_credit_card\",\"manage_user_addresses\","
                + "\"read_user_basic_info\",\"read_user_orders\"]",
                downgrade.get("permission_keynames").toString());
        final String downgraded = downgrade.get("access_token").getAsString();
        // The URL carries the downgraded token rather than the session's, plus the simulated fix.
        assertEquals("http://localhost:8917/order?token=" + downgraded + "&lat=42.372&lng=-71.06",
                url);
    }

    @Test
    public void onlineOrderingWithGpsOffOpensTheOrderUrlWithoutALocation() throws Exception {
        // GPS is off and no fix is simulated, so lat and lng stay in the URL but empty.
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .setProviderEnabled(LocationManager.GPS_PROVIDER, false);

        assertTrue(orderUrl().endsWith("&lat=&lng="));
    }

    @Test
    public void attributionsShowTheirHtml() throws Exception {
        final FragmentActivity activity =
                Robolectric.buildActivity(AttributionsActivity.class).setup().get();
        final WebView page = (WebView) activity.findViewById(IdResources.levelup_activity_content);
        // Polls until loadData has been called on the page.
        await(() -> null != shadowOf(page).getLastLoadData());

        // The data was loaded Base64-encoded; decoding gives the UTF-8 HTML.
        final String html = new String(Base64.decode(shadowOf(page).getLastLoadData().data,
                Base64.DEFAULT), StandardCharsets.UTF_8);
        // Passing html as message prints the page on failure.
        assertTrue(html, html.contains("ActionBarSherlock") && html.contains("Apache License"));
    }

    @Test
    public void supportTicketReachesTheServerAndToastsThanks() throws Exception {
        final FragmentActivity activity =
                Robolectric.buildActivity(SupportTicketActivity.class).setup().get();
        ((EditText) activity.getWindow().getDecorView().findViewWithTag("body"))
                .setText("The app forgot my card.");
        activity.findViewById(R.id.levelup_submit).performClick();
        await(activity::isFinishing);

        // The first ticket stored by the api holds the typed body and the id of the session's
        // user.
        final JsonObject ticket = api.table("support_tickets").get(0).getAsJsonObject();
        assertEquals("The app forgot my card.", ticket.get("body").getAsString());
        assertEquals(1, ticket.get("user_id").getAsLong());
        assertEquals(context.getString(R.string.levelup_support_success_toast),
                ShadowToast.getTextOfLatestToast());
    }

    /**
     * Opens online ordering and waits for its web view.
     *
     * @return the URL the web view loaded.
     */
    private String orderUrl() throws Exception {
        final FragmentActivity ordering =
                Robolectric.buildActivity(OnlineOrderingActivity.class).setup().get();
        return shadowOf(webView(ordering)).getLastLoadedUrl();
    }

    private static WebView webView(final FragmentActivity activity) {
        // Waits for the fragment before its view is read; findFragmentByTag returns null until it
        // is added.
        await(() -> null != activity.getSupportFragmentManager().findFragmentByTag(
                WebViewLoadingFragment.class.getName()));
        final Fragment fragment = activity.getSupportFragmentManager().findFragmentByTag(
                WebViewLoadingFragment.class.getName());
        final View view = fragment.getView();
        // The WebView inside that fragment's view, found by id.
        return (WebView) view.findViewById(R.id.levelup_web_view);
    }
}
