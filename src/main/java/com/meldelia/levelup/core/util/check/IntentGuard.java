package com.meldelia.levelup.core.util.check;

import android.content.Intent;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The exported activities' name for {@link com.meldelia.levelup.core.util.intent.IntentGuard}.
 */
public final class IntentGuard {

    /**
     * Hidden constructor.
     */
    private IntentGuard() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param intent the intent an exported activity received.
     * @see com.meldelia.levelup.core.util.intent.IntentGuard#validate(Intent)
     */
    public static void check(final Intent intent) {
        com.meldelia.levelup.core.util.intent.IntentGuard.validate(intent);
    }
}
