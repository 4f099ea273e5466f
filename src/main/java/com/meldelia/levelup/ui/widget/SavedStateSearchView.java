package com.meldelia.levelup.ui.widget;

import android.content.Context;

import com.actionbarsherlock.view.CollapsibleActionView;
import com.actionbarsherlock.widget.SearchView;

/**
 * A search view that keeps its current query when its action view expands (the base class
 * empties it), and tells a listener when it expands or collapses.
 */
public final class SavedStateSearchView extends SearchView {

    /**
     * Told when the view expands or collapses, or null.
     */
    private CollapsibleActionView collapsibleActionListener;

    /**
     * The query to keep, or null.
     */
    private String currentQuery;

    /**
     * @param context the context.
     */
    public SavedStateSearchView(final Context context) {
        super(context);
    }

    /**
     * @param listener told when the view expands or collapses.
     */
    public void setCollapsibleActionListener(final CollapsibleActionView listener) {
        this.collapsibleActionListener = listener;
    }

    /**
     * @param query the query to keep.
     */
    public void setCurrentQuery(final String query) {
        this.currentQuery = query;
    }

    @Override
    public void onActionViewExpanded() {
        // The query is read before super, because the base class empties the query when it
        // expands.
        final String query = this.currentQuery;
        super.onActionViewExpanded();
        if (null != query) {
            // false puts the text back without submitting it.
            setQuery(query, false);
        }
        if (null != this.collapsibleActionListener) {
            // The listener is told only after the query is back in place.
            this.collapsibleActionListener.onActionViewExpanded();
        }
    }

    @Override
    public void onActionViewCollapsed() {
        super.onActionViewCollapsed();
        // The query is cleared so that the next expand starts empty unless a new query is set.
        this.currentQuery = null;
        if (null != this.collapsibleActionListener) {
            this.collapsibleActionListener.onActionViewCollapsed();
        }
    }
}
