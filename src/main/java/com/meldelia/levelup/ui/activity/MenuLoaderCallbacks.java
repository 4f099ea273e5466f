/*
 * Bridges an AppConstants loader to MenuActivity. It creates the loader only for the activity's
 * menu loader id, and when a non-null result arrives while the activity is not finishing, it
 * passes that result to MenuActivity.showMenu.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.ui.loader.AppConstantsLoader;

final class MenuLoaderCallbacks implements LoaderCallbacks<AppConstants> {
    final MenuActivity activity;

    MenuLoaderCallbacks(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public Loader<AppConstants> onCreateLoader(int id, Bundle args) {
        // A different id means these callbacks were registered under the wrong loader id, so it
        // fails at once instead of returning a loader of the wrong kind.
        if (MenuActivity.menuLoaderId != id) {
            throw new AssertionError();
        } else {
            return new AppConstantsLoader(activity.getApplicationContext());
        }
    }

    @Override
    public void onLoadFinished(Loader<AppConstants> loader, AppConstants data) {
        if (!activity.isFinishing()) {
            // AppConstantsLoader yields null when the provider has no row, because its base
            // fallback is null, so the menu is shown only once constants exist.
            if (data != null) {
                MenuActivity.showMenu(activity, data);
            }
        }

    }

    @Override
    public void onLoaderReset(Loader<AppConstants> loader) {

    }

}
