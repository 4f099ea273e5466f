/*
 * Callbacks for loader id 0, which opens the camera for an AbstractScanFragment that starts this
 * loader in onResume and destroys it in onPause. When the load finishes, the camera is stored on
 * the fragment, turned to match the display rotation, handed to the preview view, configured, and
 * given a PreviewCallback. A null camera is reported to the subclass through the fragment's
 * handler, and a reset detaches the camera again so the next load can store a new one.
 */
package com.meldelia.levelup.app.scan.ui.fragment;

import android.content.Context;
import android.hardware.Camera;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.Surface;
import android.view.WindowManager;

import com.meldelia.levelup.app.scan.ui.loader.CameraLoader;
import com.meldelia.levelup.core.util.SdkVersion;

/**
 * Loader callbacks for the {@link CameraLoader}.
 *
 */
final class CameraLoaderCallbacks implements LoaderCallbacks {

    /**
     * A reference to this Fragment.
     */
    final AbstractScanFragment fragment;

    CameraLoaderCallbacks(final AbstractScanFragment pFragment) {
        fragment = pFragment;
    }

    @Override
    public Loader<Camera> onCreateLoader(final int pId, final Bundle pArgs) {
        // Only id 0 is handled; any other id throws AssertionError.
        switch (pId) {
            case 0:
                // The application context is passed, so the loader holds no reference to the
                // activity.
                return new CameraLoader(fragment.getActivity().getApplicationContext());
            default:
                throw new AssertionError();
        }
    }

    @Override
    public void onLoadFinished(final Loader pLoader, final Object pData) {
        switch (pLoader.getId()) {
            case 0:
                // mCamera must be null on entry; onLoaderReset clears it, so a second delivery
                // without a reset in between throws.
                if (fragment.mCamera != null) {
                    throw new IllegalStateException();
                }
                fragment.mCamera = (Camera) pData;
                if (fragment.mCamera != null) {
                    final WindowManager manager = (WindowManager) fragment.getActivity()
                            .getSystemService(Context.WINDOW_SERVICE);
                    int rotation = manager.getDefaultDisplay().getRotation();
                    // The angle is 90 minus the display rotation in degrees, wrapped into 0..359;
                    // for example ROTATION_180 gives 90 - 180 = -90, which becomes 270.
                    switch (rotation) {
                        case Surface.ROTATION_0:
                            fragment.mCamera.setDisplayOrientation(90);
                            break;
                        case Surface.ROTATION_90:
                            fragment.mCamera.setDisplayOrientation(0);
                            break;
                        case Surface.ROTATION_180:
                            fragment.mCamera.setDisplayOrientation(270);
                            break;
                        case Surface.ROTATION_270:
                            fragment.mCamera.setDisplayOrientation(180);
                            break;
                        default:
                            fragment.mCamera.setDisplayOrientation(0);
                    }
                    // The preview view gets the camera before the parameters and the preview
                    // callback are set.
                    fragment.mPreviewView.setCamera(fragment.mCamera);
                    final Parameters parameters = fragment.mCamera.getParameters();
                    parameters.setFlashMode(Parameters.FLASH_MODE_OFF);
                    if (SdkVersion.isAtLeastIceCreamSandwich()) {
                        parameters.setFocusMode(Parameters.FOCUS_MODE_CONTINUOUS_PICTURE);
                    }
                    // The changes to the copied parameters only reach the camera once they are
                    // passed back here.
                    fragment.mCamera.setParameters(parameters);
                    // From here on, preview frames go to a PreviewCallback that holds the
                    // fragment.
                    fragment.mCamera.setPreviewCallback(new PreviewCallback(fragment));
                } else {
                    // A null camera means the loader could not open one, so the subclass is told
                    // once this callback returns: no dialog may be shown inside onLoadFinished.
                    fragment.mHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            fragment.onCameraUnavailable();
                        }
                    });
                }
                break;
            default:
                throw new AssertionError();
        }
    }

    @Override
    public void onLoaderReset(final Loader pLoader) {
        switch (pLoader.getId()) {
            case 0:
                // Pending messages with what 0 on the fragment's handler are dropped first.
                fragment.mHandler.removeMessages(0);
                if (fragment.mCamera != null) {
                    // The preview view is detached, and mCamera is nulled so that the null check
                    // in onLoadFinished passes on the next load.
                    fragment.mPreviewView.setCamera(null);
                    fragment.mCamera = null;
                }
                break;
            default:
                throw new AssertionError();
        }
    }
}
