package com.meldelia.levelup.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.fragment.AbstractNearbyLocationsListFragment;
import com.meldelia.levelup.ui.location.DeviceLocationLoader;

/**
 * Gives a location list activity and its list the device's location, then posts the activity's
 * refresh action, if any.
 */
final class LocationsLoaderCallbacks implements LoaderCallbacks<Location> {

    /**
     * The activity.
     */
    private final AbstractLocationListActivity activity;

    /**
     * @param activity the activity.
     */
    LocationsLoaderCallbacks(final AbstractLocationListActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        return new DeviceLocationLoader(this.activity);
    }

    @Override
    public void onLoadFinished(final Loader<Location> loader, final Location location) {
        // Stored even when the location is null.
        this.activity.lastLocation = location;
        // The list is found by a tag equal to its class name, so it must be added under that tag.
        // Until it is added, only the activity holds the location.
        final AbstractNearbyLocationsListFragment list = (AbstractNearbyLocationsListFragment)
                this.activity.getSupportFragmentManager().findFragmentByTag(
                        AbstractNearbyLocationsListFragment.class.getName());
        if (null != list) {
            list.setLocation(location);
        }
        // With no refresh action, only the location is updated.
        final Runnable refresh = this.activity.getRefreshAction();
        if (null != refresh) {
            // Posted: fragment transactions may not run inside onLoadFinished.
            this.activity.handler.post(refresh);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Location> loader) {
        // Nothing holds the location's loader data.
    }
}
