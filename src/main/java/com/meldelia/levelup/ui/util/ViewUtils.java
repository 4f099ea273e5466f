package com.meldelia.levelup.ui.util;

import android.view.View;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * View helpers.
 */
public final class ViewUtils {

    /**
     * Hidden constructor.
     */
    private ViewUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param <T> the view's type.
     * @param root the view to search.
     * @param id the id of the view to find.
     * @return the view with that id in {@code root}'s tree, or null.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T findView(final View root, final int id) {
        // This cast is unchecked. A wrong T fails only as a ClassCastException where the caller
        // assigns the result.
        return (T) root.findViewById(id);
    }
}
