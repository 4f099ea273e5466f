/*
 * Lists locations one page at a time. onCreate adds the list fragment on first creation, or
 * restores the paging callback from saved state. startRequest creates or reuses that callback,
 * records it in nextPagingCallback, sets the static pagingInProgress flag and starts a worker.
 * loadNextPage follows the callback's nextPageUri only while the flag is false. The flag is
 * static, so every instance shares it, and clearPagingInProgress, called by the paging callback
 * when a request finishes, resets it.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.meldelia.levelup.R;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestLocationProvider;
import com.meldelia.levelup.core.net.request.factory.AbstractPagingRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LocationListRequestFactory;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.MenuResources;
import com.meldelia.levelup.ui.ViewIdResourceIds;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;
import com.meldelia.levelup.ui.callback.PagingLevelUpWorkerWrapperCallback;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.AppIdUtil;
import com.meldelia.levelup.ui.util.IntentUtil;

import java.util.Date;
import java.util.Map;

/**
 * List of LevelUp-enabled locations.
 */
public class LocationsListActivity extends AbstractLocationListActivity {

    /**
     * Saved instance state key for the paging callback.
     */
    private static final String pagingCallbackKey = ExtraKeys.getKey(LocationsListActivity.class,
            "mPagingCallback");

    /**
     * Are we currently webserver paging.
     */
    /* package */static boolean pagingInProgress;

    /**
     * Callback used to load the next page.
     */
    /* package */LocationsListActivity$LocationListNextPagingCallback nextPagingCallback;

    /**
     * More query parameters of the list request; none by default.
     */
    /* package */Map<String, String> searchParameters;

    /**
     * Marks paging as finished.
     *
     * @return always {@code false}.
     */
    /* package */static boolean clearPagingInProgress() {
        // The return value is the constant false and carries no state.
        pagingInProgress = false;
        return false;
    }

    @Override
    protected final Runnable getRefreshAction() {
        // A new runnable bound to this activity is created on every call.
        return new LocationsListRefreshRunnable(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutResourceIds.levelup_activity_locations_list);

        this.setTitle(LevelUpUiResourceIds.levelup_title_locations_list);

        if (null == savedInstanceState) {
            final LevelUpLocationsListFragment locationsListFragment =
                    new LevelUpLocationsListFragment();
            final FragmentTransaction transaction =
                    this.getSupportFragmentManager().beginTransaction();

            // The tag is AbstractNearbyLocationsListFragment's class name, which the paging
            // callback uses to find this fragment.
            transaction.add(
                    ViewIdResourceIds.levelup_activity_content,
                    locationsListFragment,
                    AbstractNearbyLocationsListFragment.class.getName());

            transaction.commit();
        } else {
            // This is null when no callback was saved, for example before the first request
            // started.
            this.nextPagingCallback = savedInstanceState.getParcelable(pagingCallbackKey);
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        getSupportMenuInflater().inflate(MenuResources.levelup_locations_list_activity, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        boolean handled = false;

        if (R.id.levelup_locations_list_all_locations == item.getItemId()) {
            this.startActivity(IntentUtil.createIntent(this,
                    LevelUpUiResourceIds.levelup_activity_all_places));
            handled = true;
        }

        return handled || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        // The superclass saves its state before the paging callback is added.
        super.onSaveInstanceState(outState);

        /*
         * Save the paging callback so paging can continue after the activity is recreated.
         */
        outState.putParcelable(pagingCallbackKey, this.nextPagingCallback);
    }

    @Override
    protected final AbstractPagingRequestFactory createRequestFactory(final Context context) {
        // A new factory is built on each call with the current app ID and searchParameters, so a
        // change to either applies to the next request.
        return new LocationListRequestFactory(context,
                new AccessTokenCacheRetriever(),
                new RequestLocationProvider(context),
                AppIdUtil.getAppId(context), this.searchParameters);
    }

    @Override
    protected final void startRequest(final AbstractRequest request) {
        final FragmentManager fragmentManager = this.getSupportFragmentManager();

        LocationsListActivity$LocationListNextPagingCallback pagingCallback;

        // A running worker is found under its callback's class name tag.
        final LevelUpWorkerFragment workerFragment =
                (LevelUpWorkerFragment) fragmentManager
                        .findFragmentByTag(LocationsListActivity$LocationListNextPagingCallback.class
                                .getName());

        // When a worker already runs under that tag, its callback is reused, so nextPagingCallback
        // points at the callback of the running worker.
        if (null != workerFragment) {
            // Reuse the callback of the existing worker.
            pagingCallback = (LocationsListActivity$LocationListNextPagingCallback) workerFragment.getCallback();
        } else {
            // Otherwise a new wrapper is made around a LocationListRefreshCallback stamped with
            // the current time.
            pagingCallback = new LocationsListActivity$LocationListNextPagingCallback(
                    new LocationListRefreshCallback(new Date()));
        }

        // Stored so that loadNextPage and onSaveInstanceState use this same callback.
        this.nextPagingCallback = pagingCallback;

        // Set before the worker starts; loadNextPage does nothing until the callback's onFinished
        // clears it.
        pagingInProgress = true;

        // This first request passes the location content URI, with the last two arguments null.
        LevelUpWorkerFragment.startWorker(fragmentManager,
                request, pagingCallback,
                LocationColumns.getContentUri(this), null, null);
    }

    /**
     * Loads the next page of locations if one is available and no paging is in progress.
     */
    public final void loadNextPage() {
        // While a page request is running, calls return without doing anything.
        if (!pagingInProgress) {
            final PagingLevelUpWorkerWrapperCallback nextPagingCallback = this.nextPagingCallback;

            // Null until startRequest or saved state provides a callback.
            if (null != nextPagingCallback) {
                final AbstractPagingRequestFactory locationRequestFactory =
                        this.createRequestFactory(this);

                // The URI comes from the paging callback; when it is null, no further page is
                // known and nothing is requested.
                final Uri nextPageUri = nextPagingCallback.nextPageUri;

                if (null != nextPageUri) {
                    final AbstractRequest request =
                            locationRequestFactory.buildNextPageRequest(nextPageUri);

                    // The factory can return null for a URI; then no request starts and the flag
                    // stays false.
                    if (null != request) {
                        /*
                         * There is a next page to load, so fire the request.
                         */

                        pagingInProgress = true;

                        // Unlike startRequest, next pages are started without a content URI
                        // notification.
                        LevelUpWorkerFragment.startWorker(
                                this.getSupportFragmentManager(),
                                request, nextPagingCallback, null, null, null);
                    }
                }
            }
        }
    }
}
