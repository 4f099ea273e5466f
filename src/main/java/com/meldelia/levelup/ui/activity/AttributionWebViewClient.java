package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.net.Uri;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * Opens the links of the attributions page (the licences) in the browser.
 */
/* package */final class AttributionWebViewClient extends WebViewClient {

    /**
     * The activity that starts the browser.
     */
    private final AttributionsActivity activity;

    /**
     * @param activity the activity that starts the browser.
     */
    /* package */AttributionWebViewClient(final AttributionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean shouldOverrideUrlLoading(final WebView view, final String url) {
        // Every link leaves the page for an app that handles ACTION_VIEW.
        this.activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
        // Returning true stops the WebView from loading the URL itself, so the attributions stay
        // on screen.
        return true;
    }
}
