/*
 * Drives the scan screen with frames pushed through the shadow camera's preview callback, then
 * checks what a successful scan leaves behind: the code stored through ScanColumns, a vibration, a
 * started media player and a claim intent. That intent then opens ClaimActivity, whose result is
 * read once its submit fragment has gone. Further tests cover a frame with no code, a device with
 * no camera and a claim that ApiStandIn rejects. setUp gives each test a fresh logged-in session
 * and records each media player created.
 */
package com.meldelia.levelup.app.scan.ui.fragment;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.hardware.Camera;
import android.os.Looper;
import android.os.Vibrator;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.Loader;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.storage.provider.ScanColumns;
import com.meldelia.levelup.ui.IdResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.activity.ClaimActivity;
import com.meldelia.levelup.ui.activity.ClaimActivity$ClaimSubmitCallback;
import com.meldelia.levelup.ui.activity.ScanActivity;
import com.meldelia.levelup.ui.activity.ScanActivity$CameraBasicDialogFragment;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCamera;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * The scan screen on Robolectric's camera (frames handed to the app's preview callback), then the
 * claim screen against the web API stand-in. In this package to reach the fragment's camera.
 */
@RunWith(RobolectricTestRunner.class)
public final class ScanActivityTest {

    /** The preview size of Robolectric's camera. */
    private static final int WIDTH = 640;
    /**
     * With WIDTH this sets a frame's length: 640 × 480 = 307200 bytes, one luminance byte per
     * pixel.
     */
    private static final int HEIGHT = 480;

    /**
     * Returned by TestSession.start; its calls list holds the requests the app made.
     */
    private ApiStandIn api;
    private Context context;
    /**
     * Filled by the create listener set in setUp in creation order, so players.get(0) is the first
     * player the app made.
     */
    private final List<ShadowMediaPlayer> players = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        api = TestSession.start();
        context = RuntimeEnvironment.getApplication();
        // Gives every data source a duration of 100 and no preparation delay, so the scan's player
        // can reach STARTED.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(100, 0));
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
    }

    @Test
    public void codeInAFrameIsStoredAndTheClaimScreenShowsTheClaim() throws Exception {
        // Registers camera 0 so the camera loader finds a camera; the no-camera test leaves this
        // out.
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        final ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        final Camera camera = awaitCamera(scan);
        final byte[] frame = qrFrame("LU-SCAN-SPRING");

        // A live camera sends frames over and over; the scan takes them as it is ready.
        await(() -> {
            shadowOf(camera).invokePreviewCallback(frame);
            // The loop ends once the activity finishes, which the checks below treat as a
            // completed scan.
            return scan.isFinishing();
        });

        assertEquals("LU-SCAN-SPRING", storedCodes().get(0));
        assertEquals(200L, shadowOf(context.getSystemService(Vibrator.class)).getMilliseconds());
        assertEquals(ShadowMediaPlayer.State.STARTED, players.get(0).getState());
        final Intent claim = shadowOf(scan).getNextStartedActivity();
        // Only the action is checked; the same intent then builds the claim screen unchanged.
        assertEquals("com.meldelia.levelup.intent.action.CLAIM", claim.getAction());

        final ClaimActivity screen = Robolectric.buildActivity(ClaimActivity.class, claim).setup()
                .get();
        // The submit callback fragment is found by its class name; its removal is taken as the
        // claim request having completed.
        await(() -> null == screen.getSupportFragmentManager().findFragmentByTag(
                ClaimActivity$ClaimSubmitCallback.class.getName()));
        // Both expected strings come from the claim's response, so they depend on what ApiStandIn
        // returns for this code.
        assertEquals("$5 is yours.", shownText(screen));
        assertEquals("Claimed", screen.getTitle().toString());
    }

    @Test
    public void frameWithoutCodeChangesNothingAndTheScanGoesOn() throws Exception {
        ShadowCamera.addCameraInfo(0, new Camera.CameraInfo());
        final ScanActivity scan = Robolectric.buildActivity(ScanActivity.class).setup().get();
        final Fragment fragment = fragment(scan);
        final Camera camera = awaitCamera(scan);
        final byte[] blank = new byte[WIDTH * HEIGHT];
        // A uniformly white plane, every byte 255, holds no code to find.
        Arrays.fill(blank, (byte) 255);

        // The first frame starts the decode loader, which takes the next frame.
        shadowOf(camera).invokePreviewCallback(blank);
        await(() -> null != fragment.getLoaderManager().getLoader(1));
        // A different loader instance under id 1 marks that the first decode ended without a code
        // and another round began.
        final Loader<?> first = fragment.getLoaderManager().getLoader(1);
        await(() -> {
            shadowOf(camera).invokePreviewCallback(blank);
            return first != fragment.getLoaderManager().getLoader(1);
        });

        assertTrue(storedCodes().isEmpty());
        assertFalse(scan.isFinishing());
        assertNull(shadowOf(scan).getNextStartedActivity());
        assertFalse(shadowOf(context.getSystemService(Vibrator.class)).isVibrating());
    }

    @Test
    public void noCameraShowsTheCameraDialogOnce() throws Exception {
        // No camera info is added, so the camera loader finds none and the camera error dialog
        // appears.
        final ActivityController<ScanActivity> controller =
                Robolectric.buildActivity(ScanActivity.class).setup();
        final String tag = ScanActivity$CameraBasicDialogFragment.class.getName();
        final FragmentActivity scan = controller.get();
        await(() -> null != scan.getSupportFragmentManager().findFragmentByTag(tag));
        final ScanActivity$CameraBasicDialogFragment dialog = (ScanActivity$CameraBasicDialogFragment)
                scan.getSupportFragmentManager().findFragmentByTag(tag);
        assertEquals(context.getString(
                LevelUpUiResourceIds.levelup_error_dialog_msg_camera_framework_bug),
                shadowOf((AlertDialog) dialog.getDialog()).getMessage().toString());

        // Resumed again, the camera loader runs again and finds no camera again.
        controller.pause().resume();
        // Waiting until no loader runs, then idling once more, lets any dialog transaction from
        // the second failure run before the check.
        await(() -> !fragment(scan).getLoaderManager().hasRunningLoaders());
        shadowOf(Looper.getMainLooper()).idle();
        // assertSame rather than a null check: the first dialog must still be the one shown, not a
        // new one in its place.
        assertSame(dialog, scan.getSupportFragmentManager().findFragmentByTag(tag));
    }

    @Test
    public void claimOfAnUnknownCodeShowsTheFailure() throws Exception {
        // No intent is passed to ClaimActivity below, so the code it claims comes from this stored
        // scan row.
        context.getContentResolver().insert(ScanColumns.getContentUri(context),
                ScanColumns.toContentValues("NOT-AN-OFFER"));
        final ClaimActivity screen = Robolectric.buildActivity(ClaimActivity.class).setup().get();
        await(() -> null == screen.getSupportFragmentManager().findFragmentByTag(
                ClaimActivity$ClaimSubmitCallback.class.getName()));

        assertEquals("This code is not an offer.", shownText(screen));
        assertEquals("Not claimed", screen.getTitle().toString());
        // Exactly one request: the claim of the stored code, with no retry.
        assertEquals(List.of("POST v15/codes/NOT-AN-OFFER/claims"), api.calls);
    }

    /**
     * @return a luminance plane showing a QR code of the text.
     */
    private static byte[] qrFrame(final String text) throws Exception {
        // The matrix fills the requested size, quiet zone included, so every pixel of the frame
        // gets a value.
        final BitMatrix matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, WIDTH,
                HEIGHT);
        final byte[] frame = new byte[WIDTH * HEIGHT];
        for (int y = 0; y < HEIGHT; y++) {
            for (int x = 0; x < WIDTH; x++) {
                // Dark modules become 0, the rest 255, in row-major order: pixel (3, 2) lands at 2
                // * 640 + 3 = 1283.
                frame[y * WIDTH + x] = matrix.get(x, y) ? 0 : (byte) 255;
            }
        }
        return frame;
    }

    /** @return the scan fragment of the activity. */
    private static Fragment fragment(final FragmentActivity activity) {
        // The scan fragment sits in the levelup_activity_content container, so it is found by id,
        // not tag.
        return activity.getSupportFragmentManager()
                .findFragmentById(IdResourceIds.levelup_activity_content);
    }

    /** @return the camera, once the camera loader delivered it. */
    private static Camera awaitCamera(final FragmentActivity activity) {
        // mCamera stays null until the camera loader delivers a camera, so this wait ends only
        // when camera info was added.
        final AbstractScanFragment fragment = (AbstractScanFragment) fragment(activity);
        await(() -> null != fragment.mCamera);
        return fragment.mCamera;
    }

    /** @return the codes stored through ScanColumns. */
    private List<String> storedCodes() {
        final ContentResolver resolver = context.getContentResolver();
        final List<String> codes = new CopyOnWriteArrayList<>();
        // The cursor is closed by try-with-resources; only the data column is read, one row per
        // stored scan.
        try (Cursor cursor = resolver.query(ScanColumns.getContentUri(context),
                new String[] { "data" }, null, null, null)) {
            while (cursor.moveToNext()) {
                codes.add(cursor.getString(0));
            }
        }
        return codes;
    }

    /** @return the text that the claim screen shows. */
    private static String shownText(final FragmentActivity activity) {
        final ViewGroup content = activity.findViewById(android.R.id.content);
        // The claim's result is the content frame's first child; anything other than a TextView
        // fails the cast.
        return ((TextView) content.getChildAt(0)).getText().toString();
    }
}
