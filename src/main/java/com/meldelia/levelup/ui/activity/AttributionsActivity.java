/*
 * Displays attribution HTML in a WebView that fills the content area. onResume loads the pending
 * encodedAttributionHtml into the WebView and clears it when didLoadAttributionHtml is set, and
 * otherwise starts a LoadAttributionsTask. The pending HTML, the flag and the WebView's own state
 * all go into the saved bundle.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.webkit.WebView;

import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

public final class AttributionsActivity extends AbstractLevelUpActivity {

    private static final String KEY_ENCODED_ATTRIBUTION_HTML = ExtraKeys.getKey(
            AttributionsActivity.class, "mEncodedAttributionHtml");

    private static final String KEY_DID_LOAD_ATTRIBUTION_HTML = ExtraKeys.getKey(
            AttributionsActivity.class, "mDidLoadAttributionHtml");

    private WebView webView;

    /* package */String encodedAttributionHtml;

    /* package */boolean isResumed;

    /* package */boolean didLoadAttributionHtml;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResourceIds.levelup_activity_attributions);

        setTitle(LevelUpUiResourceIds.levelup_title_attributions);

        webView = (WebView) findViewById(IdResources.levelup_activity_content);
        webView.setWebViewClient(new AttributionWebViewClient(this));

        // A fresh start launches the loading task; on recreation the pending HTML and the flag are
        // read back instead.
        if (null == savedInstanceState) {
            new LoadAttributionsTask(this).execute();
        } else {
            encodedAttributionHtml = savedInstanceState.getString(KEY_ENCODED_ATTRIBUTION_HTML);

            didLoadAttributionHtml = savedInstanceState.getBoolean(KEY_DID_LOAD_ATTRIBUTION_HTML);
        }
    }

    @Override
    protected final void onResume() {
        super.onResume();

        isResumed = true;

        if (didLoadAttributionHtml) {
            if (null != encodedAttributionHtml) {
                loadAttributionHtml(encodedAttributionHtml);
                // Cleared after loading so a later resume does not load the same HTML again.
                encodedAttributionHtml = null;
            }
        } else {
            new LoadAttributionsTask(this).execute();
        }
    }

    @Override
    protected final void onPause() {
        super.onPause();

        isResumed = false;
    }

    @Override
    protected final void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        // The WebView writes its own state into the same bundle, and onRestoreInstanceState reads
        // it back.
        webView.saveState(outState);

        outState.putString(KEY_ENCODED_ATTRIBUTION_HTML, encodedAttributionHtml);

        outState.putBoolean(KEY_DID_LOAD_ATTRIBUTION_HTML, didLoadAttributionHtml);
    }

    @Override
    protected final void onRestoreInstanceState(final Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);

        webView.restoreState(savedInstanceState);
    }

    /* package */final void loadAttributionHtml(final String attributionsHtml) {
        // The string must be base64-encoded because "base64" is passed as the encoding; the
        // WebView decodes it and renders it as UTF-8 HTML.
        webView.loadData(attributionsHtml, "text/html; charset=UTF-8;", "base64");
    }
}
