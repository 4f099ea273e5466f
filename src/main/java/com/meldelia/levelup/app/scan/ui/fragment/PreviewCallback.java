package com.meldelia.levelup.app.scan.ui.fragment;

import android.hardware.Camera;

/**
 * Starts decoding once the preview delivers frames: it stops the frame callbacks and sends message
 * 0, upon which {@link ScanHandlerCallback} starts the decode loader, which takes frames itself.
 */
final class PreviewCallback implements Camera.PreviewCallback {

    /**
     * The scanning fragment.
     */
    private final AbstractScanFragment fragment;

    /**
     * @param fragment the scanning fragment.
     */
    PreviewCallback(final AbstractScanFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPreviewFrame(final byte[] data, final Camera camera) {
        // Clearing the callback first stops later frames from sending message 0 again and starting
        // several decode loaders. DecodeLoader takes its frames through its own one-shot callback.
        camera.setPreviewCallback(null);
        this.fragment.mHandler.sendEmptyMessage(0);
    }
}
