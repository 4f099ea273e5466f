/*
 * Shows the locations delivered by a LocationListLoader on a MapView that is the fragment's whole
 * view: on each delivery the map is cleared, one marker is added per location, and the camera is
 * moved to the box that holds them all. The map is created in onCreateView and the loader is
 * started in onActivityCreated, which runs later, so the map exists when results arrive.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.google.android.gms.maps.MapView;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.ui.loader.LocationListLoader;
import com.meldelia.levelup.ui.util.IdGenerator;

import java.util.List;

/**
 * Shows the stored locations on a map, one marker each, with the camera on all of them.
 */
public abstract class AbstractLocationsMapFragment extends Fragment
        implements LoaderCallbacks<List<Location>> {

    /**
     * The locations loader's id.
     */
    private static final int LOADER_ID = IdGenerator.nextId();

    /**
     * The map.
     */
    private MapView map;

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        this.map = new MapView(getActivity());
        return this.map;
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<List<Location>> onCreateLoader(final int id, final Bundle args) {
        return new LocationListLoader(getActivity());
    }

    @Override
    public void onLoadFinished(final Loader<List<Location>> loader,
            final List<Location> locations) {
        // Clearing first drops markers of locations no longer in the list; an empty list leaves a
        // bare map with no camera move.
        this.map.clear();
        if (locations.isEmpty()) {
            return;
        }
        // The box starts inverted (south 90, west 180, north -90, east -180) so the first location
        // sets all four edges; for locations at (42.3, -71.1) and (40.7, -74.0) it ends as 40.7,
        // -74.0, 42.3, -71.1.
        final double[] bounds = { 90, 180, -90, -180 };
        for (final Location location : locations) {
            this.map.addMarker(location.getLatitude(), location.getLongitude());
            bounds[0] = Math.min(bounds[0], location.getLatitude());
            bounds[1] = Math.min(bounds[1], location.getLongitude());
            bounds[2] = Math.max(bounds[2], location.getLatitude());
            bounds[3] = Math.max(bounds[3], location.getLongitude());
        }
        this.map.moveCamera(bounds[0], bounds[1], bounds[2], bounds[3]);
    }

    @Override
    public void onLoaderReset(final Loader<List<Location>> loader) {
        // The map keeps its markers.
    }
}
