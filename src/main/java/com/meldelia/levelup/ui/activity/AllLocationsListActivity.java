/*
 * Shows a searchable list of all locations with an optional map view. On first creation it adds
 * the list fragment and a category-selection fragment that has no container, starts a worker that
 * fetches categories into the category content URI, and starts the refresh loader; on recreation
 * it restores only the filter text. onResume decides whether maps can be offered, and menu
 * preparation hides the map and search entries while the map fragment is visible. Paged location
 * requests arrive through startRequest, which adds a worker fragment under the paging callback's
 * tag.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.text.TextUtils;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GooglePlayServicesUtil;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.RequestLocationProvider;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.CategoryRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LocationListRequestFactory;
import com.meldelia.levelup.core.storage.provider.CategoryColumns;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.core.util.MapUtils;
import com.meldelia.levelup.ui.BoolResources;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.MenuResources;
import com.meldelia.levelup.ui.callback.AbstractAutoNextPagingCallback;
import com.meldelia.levelup.ui.callback.CategoriesCacheCallback;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractCategorySelectionFragment;
import com.meldelia.levelup.ui.fragment.AbstractLocationsMapFragment;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.CategorySelectionListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpAllLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsMapFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.widget.SavedStateSearchView;

import java.util.Date;

public class AllLocationsListActivity extends AbstractLocationListActivity {

    /**
     * Bundle key under which filterText survives activity recreation.
     */
    private static final String KEY_FILTER_TEXT = ExtraKeys.getKey(
            AllLocationsListActivity.class, "mFilterText");

    /**
     * Recomputed on each onResume and read by onPrepareOptionsMenu to decide whether the map item
     * is shown.
     */
    protected boolean googleMapsEnabled;

    /**
     * Current search query; when it is null or empty, onCreateOptionsMenu leaves the search view
     * collapsed.
     */
    protected String filterText;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_locations_list);
        setTitle(LevelUpUiResourceIds.levelup_title_all_locations_list);

        // Fragments, the category worker and the loader are only set up on a fresh start; on
        // recreation the fragment manager restores the fragments, so adding them again would
        // duplicate them.
        if (null == savedInstanceState) {

            final LevelUpAllLocationsListFragment fragment = new LevelUpAllLocationsListFragment();

            final FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();

            // The list fragment is tagged with the abstract nearby-list class name, which is the
            // tag setFilterText uses to find it.
            transaction.add(IdResources.levelup_activity_content, fragment,
                    AbstractNearbyLocationsListFragment.class
                            .getName());

            // Added with a tag but no container, so this fragment has no view in the activity
            // layout.
            transaction.add(new CategorySelectionListFragment(),
                    AbstractCategorySelectionFragment.class.getName());

            // The category worker starts right away rather than inside the transaction, issuing a
            // GET with the "v14" and "categories" arguments and handing the result to
            // CategoriesCacheCallback with the category content URI.
            LevelUpWorkerFragment.startWorker(getSupportFragmentManager(),
                    new LevelUpRequest(new CategoryRequestFactory(this).context, HttpMethod.GET,
                            "v14", "categories", null, null), new CategoriesCacheCallback(),
                    CategoryColumns.getContentUri(this),
                    null, null);

            transaction.commit();

            // Uses listLoaderId and refreshCallbacks defined by the base class.
            getSupportLoaderManager()
                    .initLoader(listLoaderId, null, refreshCallbacks);

        } else {
            // Restoring the filter text also pushes it to the list fragment when that fragment can
            // be found by its tag.
            setFilterText(savedInstanceState.getString(KEY_FILTER_TEXT));
        }

        // Registered on every creation, including recreation, so a new listener watches the back
        // stack each time.
        getSupportFragmentManager().addOnBackStackChangedListener(
                new BackStackListener(this));
    }

    /**
     * Set the current filter text and let the list know it needs to update.
     * 
     * @param filterText the new filter text to search for.
     */
    /* package */ void setFilterText(final String filterText) {
        // The field is updated even when the list fragment is absent, so menu creation and state
        // saving still see the new text.
        this.filterText = filterText;
        final LevelUpAllLocationsListFragment fragment =
                (LevelUpAllLocationsListFragment) getSupportFragmentManager()
                        .findFragmentByTag(AbstractNearbyLocationsListFragment.class.getName());
        // findFragmentByTag returns null when no fragment carries the tag, and then only the field
        // changes.
        if (null != fragment) {
            fragment.setFilterText(this.filterText);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();

        // For example, with the resource true, MapUtils reporting support and Play Services
        // returning SUCCESS, maps are enabled; any one of these failing disables them.
        final boolean googleMapsSupported = getResources().getBoolean(
                BoolResources.levelup_is_google_maps_enabled);

        final boolean devicesSupports = googleMapsSupported
                && MapUtils.isMapSupported(getApplicationContext())
                && GooglePlayServicesUtil.isGooglePlayServicesAvailable(this) == ConnectionResult.SUCCESS;

        googleMapsEnabled = googleMapsSupported && devicesSupports;
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // Saving a null filter is allowed and restores as null.
        outState.putString(KEY_FILTER_TEXT, filterText);
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        getSupportMenuInflater().inflate(
                MenuResources.levelup_all_locations_list_activity, menu);

        // The menu resource must contain the search item, and its action view must be a
        // SavedStateSearchView or the cast below throws.
        final MenuItem searchMenu =
                CoreUtils.nonNull(CoreUtils.nonNull(menu).findItem(
                        IdResources.levelup_places_list_search));

        final SavedStateSearchView searchView = CoreUtils
                .nonNull((SavedStateSearchView) searchMenu.getActionView());

        searchView.setCollapsibleActionListener(new CollapsibleActionListener(this));

        searchView.setIconifiedByDefault(false);

        searchView.setOnQueryTextListener(new QueryTextListener(this, searchView));

        // With a saved filter such as "pizza", the current query is recorded, the action view
        // expanded, and the text set with submit false, so the search reappears filled in without
        // running a new query.
        if (!TextUtils.isEmpty(filterText)) {
            searchView.setCurrentQuery(filterText);
            searchMenu.expandActionView();
            searchView.setQuery(filterText, false);
        }

        return true;
    }

    @Override
    public boolean onPrepareOptionsMenu(final Menu menu) {
        final boolean returnValue = super.onPrepareOptionsMenu(menu);

        final MenuItem mapItem = menu
                .findItem(IdResources.levelup_places_list_map);

        // Shown only when maps are enabled and the map is not already on screen; the search item
        // below is hidden while the map is visible.
        mapItem.setVisible(googleMapsEnabled
                && !isMapShowing());

        final MenuItem searchItem = menu
                .findItem(IdResources.levelup_places_list_search);

        searchItem.setVisible(!isMapShowing());

        return returnValue;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean returnValue;
        final int id = item.getItemId();

        // An existing map fragment found by tag is reused, otherwise a new one is created; either
        // way it replaces the content container.
        if (IdResources.levelup_places_list_map == id) {
            final FragmentManager supportFragmentManager =
                    getSupportFragmentManager();

            final FragmentTransaction transaction =
                    supportFragmentManager.beginTransaction();

            AbstractLocationsMapFragment fragment =
                    (AbstractLocationsMapFragment) supportFragmentManager
                            .findFragmentByTag(AbstractLocationsMapFragment.class
                                    .getName());

            if (null == fragment) {
                fragment = new LevelUpLocationsMapFragment();
            }

            transaction.setTransition(
                    FragmentTransaction.TRANSIT_FRAGMENT_OPEN);

            // The back-stack entry is named after the map class, so pressing back pops the map and
            // brings the list back, and the BackStackListener from onCreate sees the change.
            transaction.addToBackStack(AbstractLocationsMapFragment.class.getName());

            transaction.replace(IdResources.levelup_activity_content, fragment,
                    AbstractLocationsMapFragment.class
                            .getName());

            transaction.commit();

            returnValue = true;
        } else {
            returnValue = super.onOptionsItemSelected(item);
        }

        return returnValue;
    }

    /**
     * Returns true if the map fragment is visible.
     * 
     * @return true if the fragment is visible.
     */
    private boolean isMapShowing() {
        // Gives false both when no map fragment exists and when one exists but is not visible.
        boolean isShowing = false;

        final Fragment fragment = getSupportFragmentManager().findFragmentByTag(
                AbstractLocationsMapFragment.class.getName());

        if (null != fragment) {
            isShowing = fragment.isVisible();
        }

        return isShowing;
    }

    @Override
    protected final AbstractRequestFactory createRequestFactory(final Context context) {
        // Unlike the paging callback's factory, this one receives the context passed in directly.
        return new LocationListRequestFactory(context,
                new AccessTokenCacheRetriever(),
                new RequestLocationProvider(context));
    }

    @Override
    protected final void startRequest(final AbstractRequest request) {
        final FragmentManager supportFragmentManager = getSupportFragmentManager();

        // Using one fixed tag lets each call find the worker fragment added by the previous call.
        final String className = AbstractAutoNextPagingCallback.class.getName();

        LevelUpWorkerFragment fragment =
                (LevelUpWorkerFragment) supportFragmentManager.findFragmentByTag(className);

        // An earlier worker's callback is reused so paging carries on through the same callback;
        // only on the first request is a new callback built around a LocationListRefreshCallback
        // with the current time.
        final AllLocationsListActivity$LocationListAutoNextPagingCallback callback = null != fragment
                ? (AllLocationsListActivity$LocationListAutoNextPagingCallback) fragment.getCallback()
                : new AllLocationsListActivity$LocationListAutoNextPagingCallback(
                        new LocationListRefreshCallback(new Date()));

        // A new worker fragment is always created here; the one found above is only used to obtain
        // its callback.
        fragment = LevelUpWorkerFragment.newInstance(request, callback,
                LocationColumns.getContentUri(this), null, null);

        // commitAllowingStateLoss lets the transaction run even after the activity state has been
        // saved, at the cost of the worker being dropped if that state is later restored.
        supportFragmentManager.beginTransaction()
                .add(fragment, className).commitAllowingStateLoss();
    }

}
