/*
 * A STAND-IN, not the real service: the analytics service is outside this project, so an event is
 * only written to the log (tag "AnalyticsTracker").
 */
package com.meldelia.levelup.analytics.tracking;

import android.content.Context;
import android.util.Log;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Tracks the app's events: category, action, label (string resources) and an optional value.
 */
public final class AnalyticsTracker {

    /**
     * Hidden constructor.
     */
    private AnalyticsTracker() {
        // Throwing, not just hiding the constructor, also stops an instance being made through
        // reflection.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * Logs "category/action/label=value".
     *
     * @param context the context.
     * @param categoryId the category's string resource.
     * @param actionId the action's string resource.
     * @param labelId the label's string resource.
     * @param value the value, or null.
     */
    public static void trackEventWithValue(final Context context, final int categoryId,
            final int actionId, final int labelId, final Long value) {
        // Each id must name a string resource, or getString throws. A null value prints as the
        // text "null", so a call gives e.g. "cat/act/lbl=null".
        Log.i("AnalyticsTracker", context.getString(categoryId) + "/" + context.getString(actionId)
                + "/" + context.getString(labelId) + "=" + value);
    }

    /**
     * Logs an event without a value.
     *
     * @param context the context.
     * @param categoryId the category's string resource.
     * @param actionId the action's string resource.
     * @param labelId the label's string resource.
     * @see #trackEventWithValue(Context, int, int, int, Long)
     */
    public static void trackEvent(final Context context, final int categoryId, final int actionId,
            final int labelId) {
        // Passing null sends every event through one logging path; such entries end in "=null".
        trackEventWithValue(context, categoryId, actionId, labelId, null);
    }
}
