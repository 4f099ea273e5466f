/*
 * Lists locations from a ProximateLocationLoader, whose query comes from the subclass's
 * getSelection and getSelectionArgs and from the last device location passed to setLocation. On
 * activity creation it builds a two-line row adapter, hides the list behind the progress view and
 * starts the loader. Each finished load replaces every row and shows the list. setLocation, and
 * any reload call from a subclass, restart the loader so a new location or selection takes effect.
 * Tapping a row opens the location details screen for that row's location.
 */
package com.meldelia.levelup.ui.fragment;

import android.content.Intent;
import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.activity.LocationDetailsActivity;
import com.meldelia.levelup.ui.loader.ProximateLocationLoader;
import com.meldelia.levelup.ui.model.ProximateLocation;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.IntentUtil;
import com.meldelia.levelup.ui.util.ViewUtils;

import java.util.List;

/**
 * Lists the stored locations that {@link #getSelection()} selects, nearest to the device first
 * (rows: name and street address).
 */
public abstract class AbstractNearbyLocationsListFragment extends ListFragment
        implements LoaderCallbacks<List<ProximateLocation>> {

    /**
     * The list loader's id.
     */
    private static final int LOADER_ID = IdGenerator.nextId();

    /**
     * The device's location, or null when unknown.
     */
    private Location location;

    /**
     * The rows.
     */
    private ArrayAdapter<ProximateLocation> adapter;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(getString(LevelUpUiResourceIds.levelup_locations_list_none_nearby));
        // Resource 0 is never inflated because getView is overridden. Each row reuses convertView
        // when one is given, or else inflates the platform two-line item. It then puts the name in
        // text1 and the street address in text2.
        this.adapter = new ArrayAdapter<ProximateLocation>(getActivity(), 0) {

            @Override
            public View getView(final int position, final View convertView,
                    final ViewGroup parent) {
                final View row = null != convertView ? convertView : LayoutInflater.from(
                        getContext()).inflate(android.R.layout.simple_list_item_2, parent, false);
                // The row's item wraps the core model Location, not the android.location.Location
                // held in the field.
                final com.meldelia.levelup.core.model.Location item = getItem(position).location;
                ViewUtils.<TextView>findView(row, android.R.id.text1).setText(item.getName());
                ViewUtils.<TextView>findView(row, android.R.id.text2).setText(
                        item.getStreetAddress());
                return row;
            }
        };
        setListAdapter(this.adapter);
        // The progress indicator stays up until onLoadFinished calls setListShown(true).
        setListShown(false);
        // initLoader keeps an existing loader with this id and its results, for example across a
        // configuration change; only restartLoader in reload forces a new query.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public void onListItemClick(final ListView list, final View view, final int position,
            final long id) {
        final Intent intent = IntentUtil.createIntent(getActivity(),
                LevelUpUiResourceIds.levelup_activity_location_details);
        // The position indexes the adapter directly, since the list has no header rows.
        LocationDetailsActivity.putLocationExtra(intent, this.adapter.getItem(position).location);
        startActivity(intent);
    }

    /**
     * Sorts the list by the distance from a new device location.
     *
     * @param location the device's location, or null when unknown.
     */
    public void setLocation(final Location location) {
        this.location = location;
        reload();
    }

    /**
     * Loads the list again (when the fragment is added).
     */
    protected final void reload() {
        // Before the fragment is added, the new location or selection is only stored;
        // onActivityCreated's initLoader picks it up later through onCreateLoader.
        if (isAdded()) {
            getLoaderManager().restartLoader(LOADER_ID, null, this);
        }
    }

    /**
     * @return the selection of the locations to list; null for all.
     */
    protected abstract String getSelection();

    /**
     * @return the selection's arguments.
     */
    protected abstract String[] getSelectionArgs();

    @Override
    public Loader<List<ProximateLocation>> onCreateLoader(final int id, final Bundle args) {
        // An unknown location is sent as latitude 0 and longitude 0.
        return new ProximateLocationLoader(getActivity(), getSelection(), getSelectionArgs(),
                null == this.location ? 0 : this.location.getLatitude(),
                null == this.location ? 0 : this.location.getLongitude(), 0);
    }

    @Override
    public void onLoadFinished(final Loader<List<ProximateLocation>> loader,
            final List<ProximateLocation> locations) {
        // Clearing first makes each result replace the rows rather than append to them.
        this.adapter.clear();
        this.adapter.addAll(locations);
        setListShown(true);
    }

    @Override
    public void onLoaderReset(final Loader<List<ProximateLocation>> loader) {
        // Dropping the rows keeps the adapter from holding results of a loader that has been
        // reset.
        this.adapter.clear();
    }
}
