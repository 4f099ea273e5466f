package com.meldelia.levelup.ui.fragment;

import android.text.TextUtils;

/**
 * The list of all locations, filtered by a text in their names.
 */
public final class LevelUpAllLocationsListFragment extends AbstractNearbyLocationsListFragment {

    /**
     * The text that listed names contain, or null for all.
     */
    private String filterText;

    /**
     * @param filterText the text that listed names contain; null or empty for all.
     */
    public void setFilterText(final String filterText) {
        this.filterText = filterText;
        // The selection is read only when the loader is created, so the loader is restarted.
        reload();
    }

    @Override
    protected String getSelection() {
        // Both methods test the same condition, so the selection and its arguments always agree.
        return TextUtils.isEmpty(this.filterText) ? null : "name LIKE ?";
    }

    @Override
    protected String[] getSelectionArgs() {
        // For example, "cafe" becomes "%cafe%", which matches any name containing it.
        return TextUtils.isEmpty(this.filterText) ? null
                : new String[] { "%" + this.filterText + "%" };
    }
}
