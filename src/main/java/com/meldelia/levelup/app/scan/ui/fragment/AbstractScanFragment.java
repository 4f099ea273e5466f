package com.meldelia.levelup.app.scan.ui.fragment;

import android.hardware.Camera;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.view.View;
import android.widget.FrameLayout;

import com.google.zxing.Result;
import com.meldelia.levelup.app.scan.ui.view.ScanPreviewView;

/**
 * The basic primitives for a fragment that scans for QR (or other) codes.
 */
public abstract class AbstractScanFragment extends Fragment {
    /**
     * Handles messages for this fragment.
     */
    Handler mHandler;

    /**
     * A reference to the camera instance which we use throughout the fragment.
     */
    Camera mCamera;

    /**
     * A view which puts the camera preview on-screen.
     */
    ScanPreviewView mPreviewView;

    @Override
    public void onCreate(final Bundle pSavedInstanceState) {
        super.onCreate(pSavedInstanceState);

        // The handler is created before any loader runs, so loader callbacks can always post to
        // it.
        mHandler = new Handler(new ScanHandlerCallback(this));
    }

    @Override
    public void onViewCreated(final View pView, final Bundle pSavedInstanceState) {
        super.onViewCreated(pView, pSavedInstanceState);
        mPreviewView = new ScanPreviewView(getActivity());
        // The preview view is created per view, so it lives exactly as long as the fragment's
        // view.
        getPreviewContainer().addView(mPreviewView);
    }

    @Override
    public void onResume() {
        super.onResume();

        // Loader 0 supplies the camera; its finish callback installs the preview and the frame
        // callback.
        getLoaderManager().initLoader(0, null, new CameraLoaderCallbacks(this));
    }


    @Override
    public void onPause() {
        super.onPause();

        // Drops pending message 0 so nothing is handled after pause.
        mHandler.removeMessages(0);

        // The decode loader (1) is destroyed before the camera loader (0), so no decode keeps
        // using a released camera.
        getLoaderManager().destroyLoader(1);
        getLoaderManager().destroyLoader(0);
    }

    /**
     * @return the container to add the preview view to.
     */
    public abstract FrameLayout getPreviewContainer();

    /**
     * Called when the code is decoded.
     *
     * @param pResult the decoded result to handle.
     */
    public abstract void handleResult(final Result pResult);

    /**
     * Should be called if the camera is ever unavailable.
     */
    public abstract void onCameraUnavailable();
}
