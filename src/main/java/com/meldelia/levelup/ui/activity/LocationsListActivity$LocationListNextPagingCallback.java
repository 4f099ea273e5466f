/*
 * Wraps a LocationList worker callback so that each finished page request also clears
 * LocationsListActivity's static paging flag and passes the next-page state to the locations list
 * fragment. It is Parcelable through CREATOR and the Parcel constructor, which lets
 * LocationsListActivity keep it in saved instance state.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.callback.PagingLevelUpWorkerWrapperCallback;
import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.fragment.LevelUpLocationsListFragment;

/**
 * A {@link PagingLevelUpWorkerWrapperCallback} that uses
 * {@link LevelUpLocationsListFragment} as the
 * {@link AbstractNearbyLocationsListFragment}.
 */
/* package */final class LocationsListActivity$LocationListNextPagingCallback extends
        PagingLevelUpWorkerWrapperCallback<LocationList> {

    /**
     * Creator for the parcelable interface methods.
     */
    public static final Parcelable.Creator<LocationsListActivity$LocationListNextPagingCallback> CREATOR =
            createCreator(LocationsListActivity$LocationListNextPagingCallback.class);

    /**
     * @param wrappedCallback delegate all functionality to this callback.
     */
    public LocationsListActivity$LocationListNextPagingCallback(
            final LevelUpWorkerCallback<LocationList> wrappedCallback) {
        super(wrappedCallback);
    }

    /**
     * @param in parcel constructor param.
     */
    public LocationsListActivity$LocationListNextPagingCallback(final Parcel in) {
        super(in);
    }

    @Override
    public final void onFinished(final FragmentActivity fragmentActivity) {
        // The wrapped callback finishes first; then the flag is cleared so loadNextPage can start
        // another request.
        super.onFinished(fragmentActivity);

        LocationsListActivity.clearPagingInProgress();

        // Found by the tag LocationsListActivity uses when it adds the list fragment; the code
        // assumes that fragment is attached.
        final LevelUpLocationsListFragment fragment =
                (LevelUpLocationsListFragment) fragmentActivity
                        .getSupportFragmentManager().findFragmentByTag(
                                AbstractNearbyLocationsListFragment.class
                                        .getName());

        fragment.hasNextPage = this.hasNextPage;

        // The fragment is told a page is available only when the superclass reports another page.
        if (this.hasNextPage) {
            fragment.onNextPageAvailable();
        }
    }
}
