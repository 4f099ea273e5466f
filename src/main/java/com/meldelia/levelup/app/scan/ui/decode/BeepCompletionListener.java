package com.meldelia.levelup.app.scan.ui.decode;

import android.media.MediaPlayer;

/**
 * Rewinds the beep when it ends, so that it can play again.
 */
public final class BeepCompletionListener implements MediaPlayer.OnCompletionListener {

    @Override
    public void onCompletion(final MediaPlayer player) {
        // Rewinds to 0 ms, so the next start plays the beep from its beginning.
        player.seekTo(0);
    }
}
