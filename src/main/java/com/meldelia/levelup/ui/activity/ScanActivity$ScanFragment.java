/*
 * Camera scanning fragment: it inflates its layout, hands AbstractScanFragment the preview frame,
 * and reacts to the first decoded barcode. On that barcode it plays sound and vibration feedback,
 * stores the payload through the scan content provider, opens the claim activity and finishes the
 * host. A ScanFeedback made in onViewCreated is used by handleResult and released in
 * onDestroyView. When the camera cannot be used, a dialog is shown, at most once at a time.
 */
package com.meldelia.levelup.ui.activity;

import android.media.AudioManager;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.meldelia.levelup.app.scan.ui.decode.ScanFeedback;
import com.meldelia.levelup.app.scan.ui.fragment.AbstractScanFragment;
import com.meldelia.levelup.core.storage.provider.ScanColumns;
import com.meldelia.levelup.ui.IdResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.util.IntentUtil;

/**
 * The common use implementation of a scan fragment.
 */
public class ScanActivity$ScanFragment extends AbstractScanFragment {
    /**
     * Created in onViewCreated and nulled in onDestroyView; handleResult reads it without a null
     * check, so results must arrive while the view exists.
     */
    private ScanFeedback mFeedback;
    /**
     * Latched on the first result and never reset, so later decode callbacks on this instance are
     * ignored. Without it a second result would insert the payload and launch the claim screen
     * twice.
     */
    private boolean mResultReceived;

    @Override
    public View onCreateView(
            final LayoutInflater inflater,
            final ViewGroup container,
            final Bundle savedInstanceState) {

        // attachToRoot is false because the fragment framework attaches the returned view to the
        // container itself.
        return inflater.inflate(
                LayoutResourceIds.levelup_fragment_scan,
                container,
                false);
    }

    @Override
    public void onViewCreated(
            final View view,
            final Bundle savedInstanceState) {

        super.onViewCreated(view, savedInstanceState);

        // Built from the application context rather than the activity.
        mFeedback = new ScanFeedback(getActivity().getApplicationContext());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // The media player is released before the reference is dropped; the nested checks also
        // cover a feedback object that has no player.
        if (mFeedback != null) {
            if (mFeedback.mediaPlayer != null) {
                mFeedback.mediaPlayer.release();
            }
            mFeedback = null;
        }
    }

    @Override
    public final FrameLayout getPreviewContainer() {
        // Valid only while getView() is non-null, between onCreateView and onDestroyView.
        return (FrameLayout) getView().findViewById(IdResourceIds.levelup_fragment_content);
    }

    @Override
    public final void handleResult(final com.google.zxing.Result result) {
        if (!mResultReceived) {

            mResultReceived = true;

            // Play the sound only with the ringer on; vibrate unless the phone is silenced.
            final ScanFeedback feedback = mFeedback;
            // Sound plays only in normal ringer mode. Vibration (200 ms) happens in normal or
            // vibrate mode. Silent mode gets neither.
            if (feedback.mediaPlayer != null
                    && AudioManager.RINGER_MODE_NORMAL == feedback.audioManager.getRingerMode()) {
                feedback.mediaPlayer.start();
            }
            if (feedback.vibrator != null) {
                final int ringerMode = feedback.audioManager.getRingerMode();
                if (AudioManager.RINGER_MODE_NORMAL == ringerMode
                        || AudioManager.RINGER_MODE_VIBRATE == ringerMode) {
                    feedback.vibrator.vibrate(200L);
                }
            }

            // ZXing parses the raw result, and its display text is the payload that gets stored.
            final String barcodePayload = com.google.zxing.client.result.ResultParser
                    .parseResult(result).getDisplayResult().toString();

            // The payload is inserted into the scan provider before the claim activity starts and
            // this activity finishes.
            getActivity().getContentResolver().insert(
                    ScanColumns.getContentUri(getActivity()),
                    ScanColumns.toContentValues(barcodePayload));

            startActivity(IntentUtil.createIntent(getActivity(),
                    LevelUpUiResourceIds.levelup_activity_claim));

            getActivity().finish();
        }
    }

    @Override
    public final void onCameraUnavailable() {
        final FragmentManager fragmentManager = getFragmentManager();
        // The tag lookup keeps repeated camera-unavailable reports from stacking several copies of
        // the dialog.
        if (fragmentManager.findFragmentByTag(ScanActivity$CameraBasicDialogFragment.class.getName()) == null) {
            new ScanActivity$CameraBasicDialogFragment().show(
                    getFragmentManager(),
                    ScanActivity$CameraBasicDialogFragment.class.getName());
        }
    }
}
