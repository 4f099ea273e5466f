/*
 * Callbacks for loader id 1, which builds a DecodeLoader on the camera already stored in the
 * fragment. Each finished result is not handled inline but posted as a message with what 0 to a
 * private handler run by DecodeResultCallback. A reset clears the fragment's camera in the same
 * way as the camera loader's reset.
 */
package com.meldelia.levelup.app.scan.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.google.zxing.Result;
import com.meldelia.levelup.app.scan.ui.loader.DecodeLoader;
import com.meldelia.levelup.core.util.CoreUtils;

/**
 * Loader callbacks for the {@link DecodeLoader}.
 */
final class DecodeLoaderCallbacks implements LoaderCallbacks {
    /**
     * A reference to this Fragment.
     */
    final AbstractScanFragment fragment;

    /**
     * The handler for the scans.
     */
    private final Handler handler;

    DecodeLoaderCallbacks(final AbstractScanFragment pFragment) {
        fragment = pFragment;
        // The handler binds to the looper of the thread that builds these callbacks, so results
        // are handled on that thread.
        handler = new Handler(new DecodeResultCallback(this));
    }

    @Override
    public Loader<Result> onCreateLoader(final int pId,
            final Bundle pArgs) {
        switch (pId) {
            case 1:
                return new DecodeLoader(
                        fragment.getActivity().getApplicationContext(),
                        CoreUtils.nonNull(fragment.mCamera));
            default:
                throw new AssertionError();
        }
    }

    @Override
    public void onLoadFinished(final Loader pLoader,
            final Object pData) {
        switch (pLoader.getId()) {
            case 1:
                // The result, which may be null, is queued rather than handled here, so its
                // handling runs after onLoadFinished returns.
                handler.sendMessage(handler.obtainMessage(0,
                        pData));
                break;
            default:
                throw new AssertionError();
        }
    }

    @Override
    public void onLoaderReset(final Loader pLoader) {
        switch (pLoader.getId()) {
            case 1:
                // Pending what-0 messages are dropped, then the preview view is detached and
                // mCamera cleared.
                fragment.mHandler.removeMessages(0);
                if (fragment.mCamera != null) {
                    fragment.mPreviewView.setCamera(null);
                    fragment.mCamera = null;
                }
                break;
            default:
                throw new AssertionError();
        }
    }
}
