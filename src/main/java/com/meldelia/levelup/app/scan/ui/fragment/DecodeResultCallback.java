package com.meldelia.levelup.app.scan.ui.fragment;

import android.os.Handler;
import android.os.Message;

import com.google.zxing.Result;

/**
 * Handles a decode attempt's outcome (message 0, obj = the result or null): hands a code found to
 * the fragment, or else asks for the next frame to be decoded.
 */
final class DecodeResultCallback implements Handler.Callback {

    /**
     * The callbacks of the decode loader.
     */
    private final DecodeLoaderCallbacks callbacks;

    /**
     * @param callbacks the callbacks of the decode loader.
     */
    DecodeResultCallback(final DecodeLoaderCallbacks callbacks) {
        this.callbacks = callbacks;
    }

    @Override
    public boolean handleMessage(final Message msg) {
        // A null obj means no code was found in that frame. Sending message 0 again starts the
        // next decode attempt, so scanning loops until a code turns up.
        if (null != msg.obj) {
            this.callbacks.fragment.handleResult((Result) msg.obj);
        } else {
            this.callbacks.fragment.mHandler.sendEmptyMessage(0);
        }
        return true;
    }
}
