package com.meldelia.levelup.app.scan.ui.view;

import android.content.Context;
import android.hardware.Camera;
import android.view.SurfaceHolder;
import android.view.SurfaceView;

import java.io.IOException;

/**
 * Shows the camera's live preview while both a camera and the surface exist.
 */
public final class ScanPreviewView extends SurfaceView implements SurfaceHolder.Callback {

    /**
     * The camera shown, or null.
     */
    private Camera camera;

    /**
     * Whether the surface exists.
     */
    private boolean surfaceReady;

    /**
     * @param context the activity.
     */
    public ScanPreviewView(final Context context) {
        super(context);
        // Registered in the constructor so that surfaceReady follows the surface from the start.
        getHolder().addCallback(this);
    }

    /**
     * Stops the preview of the previous camera, if any, and starts that of the new one.
     *
     * @param newCamera the camera to show, or null to show none.
     */
    public void setCamera(final Camera newCamera) {
        if (null != this.camera) {
            // The old camera's preview is stopped before the field changes. It is not released
            // here.
            this.camera.stopPreview();
        }
        this.camera = newCamera;
        // With null, startPreview does nothing and the view stays blank.
        startPreview();
    }

    /**
     * Starts the preview when the camera and the surface both exist.
     */
    private void startPreview() {
        // Either may arrive first. Whichever of setCamera and surfaceCreated comes last starts the
        // preview.
        if (null != this.camera && this.surfaceReady) {
            try {
                // The display must be set before startPreview, or the camera has nowhere to draw.
                this.camera.setPreviewDisplay(getHolder());
                this.camera.startPreview();
            } catch (final IOException e) {
                // The surface went away: no preview until it is created again.
            }
        }
    }

    @Override
    public void surfaceCreated(final SurfaceHolder holder) {
        this.surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(final SurfaceHolder holder, final int format, final int width,
            final int height) {
        // The preview fills the surface whatever its size.
    }

    @Override
    public void surfaceDestroyed(final SurfaceHolder holder) {
        // Cleared so that a later setCamera does not start a preview on a destroyed surface. The
        // camera is kept, and the preview resumes on the next surfaceCreated.
        this.surfaceReady = false;
        if (null != this.camera) {
            this.camera.stopPreview();
        }
    }
}
