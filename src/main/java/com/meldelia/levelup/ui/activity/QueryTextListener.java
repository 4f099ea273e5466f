package com.meldelia.levelup.ui.activity;

import com.actionbarsherlock.widget.SearchView;
import com.meldelia.levelup.ui.widget.SavedStateSearchView;

/**
 * Filters the list of an {@link AllLocationsListActivity} as the search text changes.
 */
final class QueryTextListener implements SearchView.OnQueryTextListener {

    /**
     * The activity.
     */
    private final AllLocationsListActivity activity;

    /**
     * The search view, which keeps the query.
     */
    private final SavedStateSearchView searchView;

    /**
     * @param activity the activity.
     * @param searchView the search view.
     */
    QueryTextListener(final AllLocationsListActivity activity,
            final SavedStateSearchView searchView) {
        this.activity = activity;
        this.searchView = searchView;
    }

    @Override
    public boolean onQueryTextChange(final String newText) {
        // Stored before filtering, so the view's saved query matches the list's filter.
        this.searchView.setCurrentQuery(newText);
        this.activity.setFilterText(newText);
        // true marks the change as handled, so the SearchView shows no suggestions.
        return true;
    }

    @Override
    public boolean onQueryTextSubmit(final String query) {
        // The list is already filtered; only the keyboard goes away.
        this.searchView.clearFocus();
        // true keeps the SearchView from running its own search action.
        return true;
    }
}
