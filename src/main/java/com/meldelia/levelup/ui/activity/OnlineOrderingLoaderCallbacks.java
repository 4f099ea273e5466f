/*
 * Feeds AppConstants from the content provider into OnlineOrderingActivity. onCreateLoader builds
 * an AppConstantsLoader for the activity's app-constants loader id, and onLoadFinished passes each
 * non-null result to setAppConstants unless the activity is finishing.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.ui.loader.AppConstantsLoader;

final class OnlineOrderingLoaderCallbacks implements LoaderCallbacks<AppConstants> {
    final OnlineOrderingActivity activity;

    OnlineOrderingLoaderCallbacks(OnlineOrderingActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<AppConstants> onCreateLoader(int id, Bundle args) {
        // Only the app-constants id is served; any other id throws AssertionError, which marks a
        // registration mismatch.
        if (OnlineOrderingActivity.appConstantsLoaderId != id) {
            throw new AssertionError();
        } else {
            return new AppConstantsLoader(activity.getApplicationContext());
        }
    }

    @Override
    public void onLoadFinished(Loader<AppConstants> loader, AppConstants data) {
        if (!activity.isFinishing()) {
            // A null result means the provider had no row, and in that case the activity's
            // constants are left as they were.
            if (data != null) {
                OnlineOrderingActivity.setAppConstants(activity, data);
            }
        }

    }

    @Override
    public void onLoaderReset(Loader<AppConstants> loader) {

    }

}
