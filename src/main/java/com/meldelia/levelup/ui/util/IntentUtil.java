package com.meldelia.levelup.ui.util;

import android.content.Context;
import android.content.Intent;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Builds the intents that start the app's screens by the action a string resource holds (the
 * manifest maps each action to its activity).
 */
public final class IntentUtil {

    /**
     * Hidden constructor.
     */
    private IntentUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context the context.
     * @param actionId the string resource holding the activity's action.
     * @return an intent with that action, limited to this app's package.
     */
    public static Intent createIntent(final Context context, final int actionId) {
        final Intent intent = new Intent(context.getString(actionId));
        // With the package set, the action resolves only inside this app, never to another app
        // declaring the same action.
        intent.setPackage(context.getPackageName());

        return intent;
    }
}
