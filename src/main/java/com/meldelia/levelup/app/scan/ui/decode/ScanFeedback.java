package com.meldelia.levelup.app.scan.ui.decode;

import android.Manifest;
import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.util.PermissionUtil;

import java.io.IOException;

/**
 * Class to encapsulate the bits necessary to give the user some sort of feedback when a scan is
 * successful.
 *
 */
public final class ScanFeedback {
    /**
     * The player for our beep sound.
     */
    public final MediaPlayer mediaPlayer;

    /**
     * The current AudioManager.
     */
    public final AudioManager audioManager;

    /**
     * Vibrator to vibrate the phone, or null without the vibrate permission.
     */
    public final Vibrator vibrator;

    /**
     * Create the MediaPlayer for the beep sound.
     *
     * @param pContext the context with which we'll create the beep player.
     */
    public ScanFeedback(final Context pContext) {
        // The player may be null if preparing the sound failed, so callers must check it before
        // use.
        mediaPlayer = createBeepPlayer(pContext);
        audioManager = (AudioManager) pContext.getSystemService(Context.AUDIO_SERVICE);

        // Check for permission since not all apps will have it.
        vibrator = PermissionUtil.hasPermission(pContext, Manifest.permission.VIBRATE)
                ? (Vibrator) pContext.getSystemService(Context.VIBRATOR_SERVICE) : null;
    }

    /**
     * Create the beep player to play the sound upon a successful scan.
     *
     * @param pContext the context with which to fetch the audio resources.
     * @return the media player, or null if it could not be prepared.
     */
    private static MediaPlayer createBeepPlayer(final Context pContext) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        // Uses the music stream, so the beep follows the media volume rather than the ringer
        // volume.
        mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);

        mediaPlayer.setOnCompletionListener(new BeepCompletionListener());

        final AssetFileDescriptor file = pContext.getResources().openRawResourceFd(
                R.raw.beep);
        try {
            mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                    file.getLength());
            // The descriptor is closed once the data source is set; if setDataSource throws, this
            // close is skipped.
            file.close();
            mediaPlayer.setVolume(1.0f, 1.0f);
            // Prepared synchronously so the beep can start with no delay after a scan.
            mediaPlayer.prepare();
        } catch (IOException ioe) {
            // A failed load leaves the scan feedback silent instead of failing construction.
            mediaPlayer = null;
        }
        return mediaPlayer;
    }
}
