package com.meldelia.levelup.core.net;

import android.app.Activity;

/**
 * The {@link RequestLocationProvider} of an activity, under the name some callers use.
 */
public final class ActivityRequestListener extends RequestLocationProvider {

    /**
     * @param activity the activity.
     */
    public ActivityRequestListener(final Activity activity) {
        super(activity);
    }
}
