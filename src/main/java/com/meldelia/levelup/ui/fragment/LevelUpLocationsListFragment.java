package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.widget.AbsListView;
import android.widget.ListView;

import com.meldelia.levelup.ui.IntegerResourceIds;
import com.meldelia.levelup.ui.activity.LocationsListActivity;

/**
 * The list of a {@link LocationsListActivity}: the locations of the merchant that integer
 * levelup_locations_list_merchant_id names; asks the activity for the next page when the list's
 * end shows.
 */
public final class LevelUpLocationsListFragment extends AbstractNearbyLocationsListFragment
        implements AbsListView.OnScrollListener {

    /**
     * Whether the server has a next page.
     */
    public boolean hasNextPage;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The list view exists only once super.onActivityCreated has run.
        getListView().setOnScrollListener(this);
    }

    /**
     * A next page exists: loads it if the list's end already shows.
     */
    public void onNextPageAvailable() {
        final ListView list = getListView();
        // This check is needed when every row already fits on screen. For example, 8 rows from 0
        // with 8 visible ask now, since no scroll could start the request.
        onScroll(list, list.getFirstVisiblePosition(), list.getChildCount(), list.getCount());
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        // The host activity must be a LocationsListActivity.
        if (this.hasNextPage && 0 < totalItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            ((LocationsListActivity) getActivity()).loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Only the positions matter.
    }

    @Override
    protected String getSelection() {
        return "merchant_id = ?";
    }

    @Override
    protected String[] getSelectionArgs() {
        // The merchant id is sent as a decimal string, the form a selection argument takes.
        return new String[] { Integer.toString(getResources().getInteger(
                IntegerResourceIds.levelup_locations_list_merchant_id)) };
    }
}
