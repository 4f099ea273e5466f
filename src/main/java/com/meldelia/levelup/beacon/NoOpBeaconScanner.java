package com.meldelia.levelup.beacon;

import android.content.Context;

/**
 * {@link BeaconScanner} that does nothing.
 */
final class NoOpBeaconScanner implements BeaconScanner {

    /**
     * Used before Lollipop so callers need no version checks of their own.
     */
    @Override
    public void start(final Context context, final BeaconListener listener) {
        // do nothing, this scanner does... nothing.
    }

    @Override
    public void stop(final Context context) {
        // do nothing, this scanner does... nothing.
    }
}
