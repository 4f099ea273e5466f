package com.meldelia.levelup.app.scan.ui.fragment;

import android.os.Handler;
import android.os.Message;

/**
 * Handles message 0 of the fragment's handler: decode the camera's next frame, by (re)starting the
 * decode loader (id 1), while the fragment holds a camera.
 */
final class ScanHandlerCallback implements Handler.Callback {

    /**
     * The scanning fragment.
     */
    private final AbstractScanFragment fragment;

    /**
     * @param fragment the scanning fragment.
     */
    ScanHandlerCallback(final AbstractScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // Without a camera the message is dropped, and the scanning loop ends here.
        if (null != this.fragment.mCamera) {
            // Restarting id 1 replaces the previous decode attempt, so each message gets a fresh
            // loader with a new frame.
            this.fragment.getLoaderManager().restartLoader(1, null,
                    new DecodeLoaderCallbacks(this.fragment));
        }
        return true;
    }
}
