package com.meldelia.levelup.app.scan.ui.loader;

import android.content.Context;
import android.hardware.Camera;
import android.support.v4.content.AsyncTaskLoader;

import com.google.zxing.Result;
import com.meldelia.levelup.app.scan.ui.decode.QrDecoder;

/**
 * One decode attempt: takes the camera's next preview frame and decodes it off the main thread,
 * delivering the code found or null.
 */
public final class DecodeLoader extends AsyncTaskLoader<Result> implements Camera.PreviewCallback {

    /**
     * The camera whose frame is decoded.
     */
    private final Camera camera;

    /**
     * The size of the camera's preview frames.
     */
    private final Camera.Size size;

    /**
     * The frame taken, or null until it arrives.
     */
    private byte[] frame;

    /**
     * @param context the application context.
     * @param camera the camera, previewing.
     */
    public DecodeLoader(final Context context, final Camera camera) {
        super(context);
        this.camera = camera;
        // Read once. The width and height passed to the decoder come from here.
        this.size = camera.getParameters().getPreviewSize();
    }

    @Override
    protected void onStartLoading() {
        // One-shot: the camera calls back with a single frame and then drops the callback.
        this.camera.setOneShotPreviewCallback(this);
    }

    /**
     * Takes the first frame that arrives and starts decoding it.
     */
    @Override
    public void onPreviewFrame(final byte[] data, final Camera unused) {
        // Only the first frame is kept, so one loader decodes at most one frame. A new frame needs
        // a new loader.
        if (null == this.frame) {
            this.frame = data;
            forceLoad();
        }
    }

    @Override
    public Result loadInBackground() {
        // Runs off the main thread and delivers the code found, or null.
        return new QrDecoder().decode(this.frame, this.size.width, this.size.height);
    }
}
