package com.meldelia.levelup.ui.activity;

import android.support.v4.app.FragmentManager;

/**
 * Rebuilds the menu of an {@link AllLocationsListActivity} when the map is shown or left.
 */
final class BackStackListener implements FragmentManager.OnBackStackChangedListener {

    /**
     * The activity.
     */
    private final AllLocationsListActivity activity;

    /**
     * @param activity the activity.
     */
    BackStackListener(final AllLocationsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onBackStackChanged() {
        // The menu differs between list and map, so it is rebuilt on every back stack change,
        // whether a push or a pop.
        this.activity.supportInvalidateOptionsMenu();
    }
}
