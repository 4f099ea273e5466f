package com.meldelia.levelup.ui.activity;

import com.actionbarsherlock.view.CollapsibleActionView;

/**
 * Clears the filter of an {@link AllLocationsListActivity} when its search collapses.
 */
final class CollapsibleActionListener implements CollapsibleActionView {

    /**
     * The activity.
     */
    private final AllLocationsListActivity activity;

    /**
     * @param activity the activity.
     */
    CollapsibleActionListener(final AllLocationsListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onActionViewExpanded() {
        // The search view restores its own query.
    }

    @Override
    public void onActionViewCollapsed() {
        // A null filter shows the full list again, so the list does not stay filtered once the
        // query is out of sight.
        this.activity.setFilterText(null);
    }
}
