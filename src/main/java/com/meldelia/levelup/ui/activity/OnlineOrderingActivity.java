/*
 * Shows an online ordering web page once it has three inputs: a downgraded access token, app
 * constants holding the ordering URL template, and, when GPS is on, a location. On first creation
 * onCreate posts a downgrade request for a fixed set of five permissions.
 * DowngradeAccessTokenCallback passes the result to setAccessToken, which starts the app-constants
 * loader and, with GPS on, the location loader. setAppConstants and setLocation store their values
 * and each call showOnlineOrderingWebView. That method does nothing until every needed field is
 * set, then fills the URL template and adds a web view fragment.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.model.Permission;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.JsonElementRequestBody;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.AccessTokenRequestFactory;
import com.meldelia.levelup.core.net.request.factory.RequestContext;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractDowngradeAccessTokenCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.WebViewLoadingFragment;
import com.meldelia.levelup.ui.util.IdGenerator;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.Collection;
import java.util.IllegalFormatException;

/**
 * Activity that shows online ordering.
 */
public final class OnlineOrderingActivity extends AbstractLevelUpActivity {
    /**
     * Loader ids drawn once per class load from IdGenerator. setAccessToken uses them with
     * initLoader.
     */
    static final int appConstantsLoaderId = IdGenerator.nextId();
    static final int locationLoaderId = IdGenerator.nextId();

    /**
     * Each permission pairs a display name with a keyname. Only the keynames go into the downgrade
     * body.
     */
    private static final Permission createFirstCreditCardPermission = new Permission(
                    "Create first credit card", "create_first_credit_card");

    private static final Permission createOrdersPermission = new Permission(
                    "Create orders through LevelUp", "create_orders");

    private static final Permission manageUserAddressesPermission = new Permission(
                    "Manage user addresses", "manage_user_addresses");

    private static final Permission readUserBasicInfoPermission = new Permission(
                    "Read user basic info", "read_user_basic_info");

    private static final Permission readUserOrdersPermission = new Permission(
                    "Read user orders", "read_user_orders");

    /**
     * This field and the three below are the shared state that the static setters fill and
     * showOnlineOrderingWebView checks. Null or false means not yet known.
     */
    AccessToken accessToken;

    AppConstants appConstants;

    /**
     * Set in onCreate: true only if a LocationManager exists and reports its GPS provider enabled.
     * When true, the page waits for a location.
     */
    boolean gpsEnabled;

    Location location;

    /**
     * Stores the location and retries the web view, which still waits if the token or app
     * constants are missing.
     */
    static void setLocation(final OnlineOrderingActivity activity, final Location location) {
        activity.location = location;
        activity.showOnlineOrderingWebView();
    }

    /**
     * initLoader reuses an existing loader under the same id instead of starting another one. The
     * location loader starts only when gpsEnabled, which matches showOnlineOrderingWebView waiting
     * for a location only in that case.
     */
    static void setAccessToken(final OnlineOrderingActivity activity,
            final AccessToken accessToken) {
        activity.accessToken = accessToken;
        activity.getSupportLoaderManager().initLoader(appConstantsLoaderId, null,
                new OnlineOrderingLoaderCallbacks(activity));

        if (activity.gpsEnabled) {
            activity.getSupportLoaderManager().initLoader(locationLoaderId, null,
                    new OnlineOrderingLocationCallbacks(activity));
        }
    }

    /**
     * Stores the constants and retries the web view.
     */
    static void setAppConstants(final OnlineOrderingActivity activity,
            final AppConstants appConstants) {
        activity.appConstants = appConstants;
        activity.showOnlineOrderingWebView();
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_menu);
        setTitle(LevelUpUiResourceIds.levelup_title_online_ordering);

        final LocationManager locationManager =
                (LocationManager) getSystemService(Context.LOCATION_SERVICE);
        // A missing location service counts as GPS off, so the page does not wait for a location.
        gpsEnabled = locationManager != null
                && locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER);

        // Sent only on first creation. After recreation no new downgrade request is posted.
        if (null == savedInstanceState) {
            /*
             * Downgrade the access token to one with only the permissions below.
             */
            final RequestContext requestContext = new AccessTokenRequestFactory(this,
                        new AccessTokenCacheRetriever());

            // Fixed order: create_orders, create_first_credit_card, manage_user_addresses,
            // read_user_basic_info, read_user_orders. The keynames enter the request in this
            // order.
            final Collection<Permission> permissions =
                    CoreUtils.nonNull(Arrays.asList(createOrdersPermission,
                            createFirstCreditCardPermission,
                            manageUserAddressesPermission,
                            readUserBasicInfoPermission,
                            readUserOrdersPermission));

            // Builds the body {"access_token": {"permission_keynames": [...]}} from the keynames
            // above.
            final JsonObject json = new JsonObject();
            {
                final JsonObject accessToken =
                        new JsonObject();
                {
                    final JsonArray permissionKeynames =
                            new JsonArray();
                    for (final Permission permission : permissions) {
                        permissionKeynames.add(new JsonPrimitive(permission.getKeyname()));
                    }

                    accessToken.add("permission_keynames", permissionKeynames);
                }

                json.add("access_token", accessToken);
            }

            // POST to access_tokens/downgrades on API v15 with no query parameters, using the
            // factory's context and access token retriever.
            final AbstractRequest request = new LevelUpRequest(requestContext.context,
                    HttpMethod.POST, "v15", "access_tokens/downgrades",
                    null, new JsonElementRequestBody(json), requestContext.accessTokenRetriever);

            final DowngradeAccessTokenCallback callback =
                    new DowngradeAccessTokenCallback(request);
            // The next step happens in the callback's onAccessTokenDowngraded, which feeds
            // setAccessToken.
            LevelUpWorkerFragment.startWorker(getSupportFragmentManager(), request,
                    callback, null, null, null);
        }
    }

    /**
     * Shows the online ordering web view.
     */
    final void showOnlineOrderingWebView() {
        // Three gates: app constants present, token present, and a location present whenever GPS
        // is on. Example: GPS off, location null, constants and token set gives !(false && true),
        // which is true, so the page shows.
        if (null != this.appConstants && null != this.accessToken
                && !(this.gpsEnabled && null == this.location)) {
            // Turns the template's placeholders into Java format specifiers, so "%1$@" becomes
            // "%1$s" and "%@" becomes "%s". The format arguments are the access token, latitude
            // and longitude, in that order.
            final String url = CoreUtils.nonNull(this.appConstants.getOnlineOrderUrl())
                    .replace("$@", "$s").replace("%@", "%s");
            try {
                String fullUrl = null;

                final URL parsedUrl = new URL(url);
                // Keeps only the protocol and authority of the template URL, dropping path, query
                // and fragment. It is handed to the web view fragment along with the full URL.
                final String baseUrl =
                        parsedUrl.getProtocol() + "://"
                                + parsedUrl.getAuthority();
                // With no location (GPS off) both coordinates are empty strings, so their
                // placeholders format to nothing.
                final String latitude = this.location != null ? Double
                        .toString(this.location.getLatitude()) : "";
                final String longitude = this.location != null ? Double
                        .toString(this.location.getLongitude()) : "";

                try {
                    fullUrl =
                            CoreUtils.format(url, this.accessToken
                                    .getAccessToken(), latitude, longitude);
                } catch (final IllegalFormatException e) {
                    // The placeholders do not fit the arguments: no web view is shown.
                }

                // fullUrl stays null only when formatting failed.
                if (null != fullUrl) {
                    final WebViewLoadingFragment webViewFragment =
                            new WebViewLoadingFragment();
                    webViewFragment.initArguments(new Bundle(), fullUrl, baseUrl);
                    // commitAllowingStateLoss lets this commit go through when it is reached after
                    // the activity's state has been saved, where commit would throw.
                    getSupportFragmentManager()
                            .beginTransaction()
                            .add(
                                    IdResources.levelup_activity_content,
                                    webViewFragment,
                                    webViewFragment.getClass().getName()).commitAllowingStateLoss();
                }
            } catch (final MalformedURLException e) {
                // No web view for a URL that does not parse.
            }
        }
    }

    /**
     * Callback for the downgrade access token request.
     */
    static class DowngradeAccessTokenCallback
            extends AbstractDowngradeAccessTokenCallback {

        /**
         * Creator to construct this class from a {@link Parcel}.
         */
        public static final Parcelable.Creator<DowngradeAccessTokenCallback> CREATOR =
                createCreator(DowngradeAccessTokenCallback.class);

        /**
         * The callback key is this class's tag.
         */
        public DowngradeAccessTokenCallback(final AbstractRequest request) {
            super(request, CoreUtils
                    .getTag(DowngradeAccessTokenCallback.class));
        }

        public DowngradeAccessTokenCallback(final Parcel in) {
            super(in);
        }

        /**
         * Ignores a result that arrives while the activity is finishing or that reaches an
         * activity of another type. Otherwise it hands the token to setAccessToken.
         */
        @Override
        protected final void onAccessTokenDowngraded(final FragmentActivity activity,
                final AccessToken result) {
            if (!activity.isFinishing() && activity instanceof OnlineOrderingActivity) {
                final OnlineOrderingActivity orderingActivity =
                        (OnlineOrderingActivity) activity;
                setAccessToken(orderingActivity, result);
            }
        }
    }
}
