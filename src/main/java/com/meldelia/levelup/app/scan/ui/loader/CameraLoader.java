package com.meldelia.levelup.app.scan.ui.loader;

import android.content.Context;
import android.hardware.Camera;
import android.support.v4.content.AsyncTaskLoader;

/**
 * Opens the back-facing camera off the main thread and delivers it, or null when there is none or
 * it cannot be opened; the camera is released when the loader is reset.
 */
public final class CameraLoader extends AsyncTaskLoader<Camera> {

    /**
     * The camera delivered, released on reset.
     */
    private Camera camera;

    /**
     * @param context the application context.
     */
    public CameraLoader(final Context context) {
        super(context);
    }

    @Override
    protected void onStartLoading() {
        // Opens only while no camera is held, because opening the same camera again would throw
        // while this loader holds it.
        if (null == this.camera) {
            forceLoad();
        }
    }

    @Override
    public Camera loadInBackground() {
        try {
            // open() gives null without a back-facing camera and throws while another app holds it.
            return 0 == Camera.getNumberOfCameras() ? null : Camera.open();
        } catch (final RuntimeException e) {
            // A failed open gives null, the same result as having no camera, so callers must
            // handle null.
            return null;
        }
    }

    @Override
    public void deliverResult(final Camera data) {
        // Kept so that onReset can release it.
        this.camera = data;
        super.deliverResult(data);
    }

    @Override
    public void onCanceled(final Camera data) {
        // A camera that opened after the load was canceled is seen by no one else, so it is
        // released here.
        if (null != data) {
            data.release();
        }
    }

    @Override
    protected void onReset() {
        // A camera still opening is released by onCanceled.
        cancelLoad();
        if (null != this.camera) {
            this.camera.release();
            // Clearing the field lets the next start open a camera again.
            this.camera = null;
        }
    }
}
