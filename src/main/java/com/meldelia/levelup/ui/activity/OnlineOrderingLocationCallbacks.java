/*
 * Supplies the device location to OnlineOrderingActivity through a DeviceLocationLoader created
 * for the activity's location loader id. onLoadFinished stores a location only while the activity
 * has none.
 */
package com.meldelia.levelup.ui.activity;

import android.location.Location;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.location.DeviceLocationLoader;

final class OnlineOrderingLocationCallbacks implements LoaderCallbacks<Location> {
    final OnlineOrderingActivity activity;

    OnlineOrderingLocationCallbacks(OnlineOrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<Location> onCreateLoader(int id, Bundle args) {
        if (OnlineOrderingActivity.locationLoaderId != id) {
            throw new AssertionError();
        } else {
            return new DeviceLocationLoader(activity.getApplicationContext());
        }
    }

    @Override
    public void onLoadFinished(Loader<Location> loader, Location data) {
        // The activity.location check makes the first delivered fix stick, so a later delivery
        // after a restart or content change does not replace a location that is already set.
        if (data != null && activity.location == null) {
            OnlineOrderingActivity.setLocation(activity, data);
        }

    }

    @Override
    public void onLoaderReset(Loader<Location> loader) {

    }

}
