package com.meldelia.levelup.ui.activity;

import android.os.AsyncTask;
import android.util.Base64;

import com.meldelia.levelup.R;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

/**
 * Reads the attributions HTML (raw levelup_attributions) as base64 and hands it to the activity,
 * which loads it now if resumed and else on its next resume.
 */
/* package */final class LoadAttributionsTask extends AsyncTask<Void, Void, String> {

    /**
     * The activity to hand the HTML to.
     */
    private final AttributionsActivity activity;

    /**
     * @param activity the activity to hand the HTML to.
     */
    /* package */LoadAttributionsTask(final AttributionsActivity activity) {
        this.activity = activity;
    }

    @Override
    protected String doInBackground(final Void... params) {
        try (InputStream in = this.activity.getResources().openRawResource(
                R.raw.levelup_attributions)) {
            final ByteArrayOutputStream html = new ByteArrayOutputStream();
            final byte[] buffer = new byte[4096];
            // read blocks until at least one byte is read or returns -1 at the end, so only -1
            // ends the loop. A short last read writes just its n bytes.
            for (int n = in.read(buffer); n >= 0; n = in.read(buffer)) {
                html.write(buffer, 0, n);
            }
            // NO_WRAP keeps the whole encoding on one line, with no newlines inside.
            return Base64.encodeToString(html.toByteArray(), Base64.NO_WRAP);
        } catch (final IOException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    protected void onPostExecute(final String encodedHtml) {
        // Runs on the main thread. The flag is set in both branches, whether the HTML is shown now
        // or kept.
        this.activity.didLoadAttributionHtml = true;
        if (this.activity.isResumed) {
            this.activity.loadAttributionHtml(encodedHtml);
        } else {
            this.activity.encodedAttributionHtml = encodedHtml;
        }
    }
}
