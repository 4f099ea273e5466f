package com.meldelia.levelup.ui.util;

import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * {@link IntentUtil} under the name some callers use.
 */
public final class ActivityIntents {

    /**
     * Hidden constructor.
     */
    private ActivityIntents() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param actionId the string resource holding the activity's action.
     * @return the intent.
     * @see IntentUtil#createIntent(Context, int)
     */
    public static Intent create(final Context context, final int actionId) {
        return IntentUtil.createIntent(context, actionId);
    }
}
