package com.meldelia.levelup.core.util.intent;

import android.content.Intent;
import android.os.Bundle;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Guards the app's entry points against intents whose extras cannot be read, such as extras
 * holding a class that this app does not know.
 */
public final class IntentGuard {

    /**
     * Hidden constructor.
     */
    private IntentGuard() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param intent the intent an entry point received.
     * @return true when the intent must be ignored: one of its extras cannot be read.
     */
    public static boolean isGuarded(final Intent intent) {
        try {
            // This read stays inside the try, so any failure it raises is caught below.
            final Bundle extras = intent.getExtras();
            if (null != extras) {
                // Reading each value unparcels it, so a bad value fails here and not later.
                for (final String key : extras.keySet()) {
                    extras.get(key);
                }
            }
            // The intent is not guarded when it has no extras or when every value could be read.
            return false;
        } catch (final RuntimeException e) {
            // Any runtime exception while reading counts as guarded. A null intent throws here too
            // and is reported as guarded.
            return true;
        }
    }

    /**
     * @param intent the intent an entry point received.
     * @throws IllegalArgumentException if the intent is guarded.
     * @see #isGuarded(Intent)
     */
    public static void validate(final Intent intent) {
        // This throws instead of returning, so an entry point can reject the intent in one call.
        if (isGuarded(intent)) {
            throw new IllegalArgumentException("Intent rejected: its extras cannot be read");
        }
    }
}
