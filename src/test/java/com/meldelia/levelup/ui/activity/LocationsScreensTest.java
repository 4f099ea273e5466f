/*
 * Exercises the location list, map and detail activities under Robolectric with fine-location
 * permission and a GPS fix simulated in setUp. Lists are read through the ListFragment tagged with
 * the nearby-list class name and its ProximateLocation items; menus are rebuilt on demand through
 * the activity's own panel callbacks to read item visibility. Detail tests open activities from
 * intents, either built by hand or taken from the intents the previous activity started, and poll
 * views until the api's data has arrived.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ConfigurationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.location.LocationManager;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.google.android.gms.maps.MapView;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.storage.provider.CategoryColumns;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.fragment.AbstractLocationsMapFragment;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.model.ProximateLocation;
import com.meldelia.levelup.ui.widget.SavedStateSearchView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;

/**
 * The location screens, each from its start, against the web API stand-in (14 locations, pages
 * of 10; merchant 1 of app 2 has 12). The device is by location 7 of merchant 1.
 */
@RunWith(RobolectricTestRunner.class)
public final class LocationsScreensTest {

    private ApiStandIn api;
    private Application context;

    @Before
    public void setUp() throws Exception {
        // TestSession.start supplies the api for this test.
        api = TestSession.start();
        context = RuntimeEnvironment.getApplication();
        // Permission and fix are both in place before any activity starts, so location lookups
        // made at start can succeed.
        shadowOf(context).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        final android.location.Location here =
                new android.location.Location(LocationManager.GPS_PROVIDER);
        // The same coordinates MenuSupportScreensTest uses for online ordering.
        here.setLatitude(42.372);
        here.setLongitude(-71.06);
        shadowOf((LocationManager) context.getSystemService(Context.LOCATION_SERVICE))
                .simulateLocation(here);
    }

    @Test
    public void nearbyListShowsTheMerchantsNearestFirstAndLoadsTheNextPageOnScroll()
            throws Exception {
        final ListFragment list =
                list(Robolectric.buildActivity(LocationsListActivity.class).setup().get());
        // The first page holds 10 rows, nearest first, from a single request.
        await(() -> 10 == list.getListAdapter().getCount());
        assertEquals("Corner Cafe #7", name(list, 0));
        assertEquals("Corner Cafe #8", name(list, 1));
        assertTrue(api.calls.get(0).startsWith("GET v15/apps/2/locations?"));
        // Passing the call list as message shows the recorded requests when the count is off.
        assertEquals(api.calls.toString(), 1, api.calls.size());

        // Selecting the last row of the first page brings in the next page, after which the count
        // reaches 12.
        list.getListView().setSelection(9);
        await(() -> 12 == list.getListAdapter().getCount());
        // The second page is requested with page=2 alone.
        assertEquals("GET v15/apps/2/locations?page=2", api.calls.get(1));
    }

    @Test
    public void allLocationsSearchFiltersTheListAndCachesTheCategories() throws Exception {
        final FragmentActivity activity =
                Robolectric.buildActivity(AllLocationsListActivity.class).setup().get();
        final ListFragment list = list(activity);
        // The pages follow each other without a scroll.
        await(() -> 14 == list.getListAdapter().getCount());
        // The search menu item's action view wraps the SavedStateSearchView as its first child.
        final SavedStateSearchView search = (SavedStateSearchView) ((ViewGroup) menu(activity)
                .findItem(IdResources.levelup_places_list_search).getActionView()).getChildAt(0);

        // false sets the text without submitting, so the list filters as the query changes.
        search.setQuery("bakery", false);
        await(() -> 2 == list.getListAdapter().getCount());
        assertEquals("Harbor Bakery North", name(list, 0));
        // An empty query brings back all 14 rows.
        search.setQuery("", false);
        await(() -> 14 == list.getListAdapter().getCount());
        // Sorted by id; two category rows are expected in the provider by now.
        try (Cursor categories = context.getContentResolver().query(
                CategoryColumns.getContentUri(context), null, null, null, "id")) {
            assertEquals(2, categories.getCount());
        }
    }

    @Test
    public void mapItemNeedsPlayServicesAndShowsTheMap() throws Exception {
        final ActivityController<AllLocationsListActivity> controller =
                Robolectric.buildActivity(AllLocationsListActivity.class).setup();
        final FragmentActivity activity = controller.get();
        await(() -> 14 == list(activity).getListAdapter().getCount());
        // Before Play Services and an OpenGL ES 2 configuration are present, the map item stays
        // hidden.
        assertFalse(menu(activity).findItem(IdResources.levelup_places_list_map).isVisible());

        final ConfigurationInfo openGlEs2 = new ConfigurationInfo();
        // reqGlEsVersion holds the major version in its high 16 bits, so 0x20000 is version 2.0.
        openGlEs2.reqGlEsVersion = 0x20000;
        shadowOf((ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE))
                .setDeviceConfigurationInfo(openGlEs2);
        final PackageInfo playServices = new PackageInfo();
        playServices.packageName = "com.google.android.gms";
        // Installs a package under the Play Services package name.
        shadowOf(context.getPackageManager()).installPackage(playServices);
        // The menu is read again only after a pause and resume cycle.
        controller.pause().resume();
        final Menu menu = menu(activity);
        assertTrue(menu.findItem(IdResources.levelup_places_list_map).isVisible());
        // Selects the item the way the options panel dispatches it.
        activity.onMenuItemSelected(Window.FEATURE_OPTIONS_PANEL,
                menu.findItem(IdResources.levelup_places_list_map));
        await(() -> null != activity.getSupportFragmentManager().findFragmentByTag(
                AbstractLocationsMapFragment.class.getName()));
        // The map fragment's root view holds a MapView as its first child.
        assertTrue(((ViewGroup) activity.getSupportFragmentManager().findFragmentByTag(
                AbstractLocationsMapFragment.class.getName()).getView()).getChildAt(0)
                instanceof MapView);
        // Once the map is shown, its menu item is hidden again.
        assertFalse(menu(activity).findItem(IdResources.levelup_places_list_map).isVisible());
    }

    @Test
    public void detailsShowTheStoredLocationOfTheIntent() throws Exception {
        // Stores the full row for location 3 before the activity starts.
        context.getContentResolver().insert(LocationColumns.getContentUri(context),
                LocationColumns.toContentValues(
                        new Location(3, 42.33, -71.06, 1, "Corner Cafe #3", "3 Main St")));
        final Intent intent = new Intent(context, LocationDetailsActivity.class);
        // The extra carries only id 3 and merchant 1, so the name and address awaited below come
        // from the stored row.
        LocationDetailsActivity.putLocationExtra(intent,
                new Location(3, 0, 0, 1, null, null));
        final Activity activity =
                Robolectric.buildActivity(LocationDetailsActivity.class, intent).setup().get();
        final TextView name = activity.findViewById(android.R.id.text1);
        await(() -> "Corner Cafe #3".equals(name.getText().toString()));
        assertEquals("3 Main St", ((TextView) activity.findViewById(android.R.id.text2))
                .getText().toString());
    }

    @Test
    public void fullDetailsRefreshTheLocationLoyaltyAndWebLinks() throws Exception {
        final Intent intent = new Intent(context, LocationFullDetailsActivity.class);
        // Location 1 is not stored first; its name, links and loyalty appear only after the
        // activity loads them.
        LocationFullDetailsActivity.putLocationExtra(intent,
                new Location(1, 42.31, -71.06, 1, null, null));
        final Activity activity =
                Robolectric.buildActivity(LocationFullDetailsActivity.class, intent).setup().get();
        final ViewGroup links = activity.findViewById(android.R.id.list);
        // Two web links, in this order: Facebook, then Menu.
        await(() -> 2 == links.getChildCount());
        assertEquals("Facebook", ((TextView) links.getChildAt(0)).getText().toString());
        assertEquals("Menu", ((TextView) links.getChildAt(1)).getText().toString());
        final ProgressBar loyalty = activity.findViewById(android.R.id.progress);
        // Spend 13.50 at a merchant whose goal is 10.00.
        await(() -> 35 == loyalty.getProgress());
        final TextView name = activity.findViewById(android.R.id.text1);
        await(() -> "Corner Cafe #1".equals(name.getText().toString()));
    }

    @Test
    public void aTappedRowOpensItsDetailsWhoseLocationOpensTheFullDetails() throws Exception {
        final FragmentActivity activity =
                Robolectric.buildActivity(AllLocationsListActivity.class).setup().get();
        final ListFragment list = list(activity);
        await(() -> 14 == list.getListAdapter().getCount());
        // Row 0 is Corner Cafe #7 (no web links), row 13 Corner Cafe #1 (two).
        for (final int row : new int[] { 0, 13 }) {
            // The third argument is the row id; passing the position keeps the two equal.
            list.getListView().performItemClick(null, row, row);
            // The details activity is built from the intent the tapped row started.
            final Activity details = Robolectric.buildActivity(LocationDetailsActivity.class,
                    shadowOf(activity).getNextStartedActivity()).setup().get();
            final TextView name = details.findViewById(android.R.id.text1);
            // The details screen must show the same name as the tapped row.
            await(() -> name(list, row).equals(name.getText().toString()));
            // The fragment's view, around the name and address, takes the tap.
            ((View) name.getParent().getParent()).performClick();
            // Built from the intent the details screen started on that tap.
            final Activity full = Robolectric.buildActivity(LocationFullDetailsActivity.class,
                    shadowOf(details).getNextStartedActivity()).setup().get();
            assertEquals(name(list, row),
                    ((TextView) full.findViewById(android.R.id.text1)).getText().toString());
            final ViewGroup links = full.findViewById(android.R.id.list);
            // Both rows' merchants reach the same loyalty progress; row 0 has no links, row 13 has
            // two.
            await(() -> 35 == ((ProgressBar) full.findViewById(android.R.id.progress))
                    .getProgress() && (0 == row ? 0 : 2) == links.getChildCount());
        }
    }

    private static ListFragment list(final FragmentActivity activity) {
        // Both list activities tag their list fragment with the nearby-list class name.
        return (ListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(AbstractNearbyLocationsListFragment.class.getName());
    }

    private static String name(final ListFragment list, final int position) {
        // Adapter items are ProximateLocation wrappers around the stored location.
        return ((ProximateLocation) list.getListAdapter().getItem(position)).location.getName();
    }

    /**
     * @return the activity's options menu, created and prepared as the action bar does.
     */
    private static Menu menu(final Activity activity) {
        // A fresh RoboMenu on every call, so item visibility reflects the activity's state at that
        // moment.
        final Menu menu = new RoboMenu(activity);
        activity.onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, menu);
        // Prepare runs after create, in that order, and gets a null view.
        activity.onPreparePanel(Window.FEATURE_OPTIONS_PANEL, null, menu);
        return menu;
    }
}
