package com.meldelia.levelup.ui.fragment;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;

/**
 * Shows a web page with a progress bar while it loads. Links under the internal prefix open in
 * the page; others open in the browser.
 */
public final class WebViewLoadingFragment extends Fragment {

    /**
     * Argument key of the URL to load.
     */
    private static final String ARG_URL = ExtraKeys.getKey(WebViewLoadingFragment.class,
            "url");

    /**
     * Argument key of the internal prefix.
     */
    private static final String ARG_PREFIX = ExtraKeys.getKey(WebViewLoadingFragment.class,
            "prefix");

    /**
     * Sets this fragment's arguments.
     *
     * @param args the bundle to fill and set.
     * @param url the URL to load.
     * @param internalPrefix links that start with it stay in the web view.
     */
    public void initArguments(final Bundle args, final String url, final String internalPrefix) {
        // onCreateView reads both keys, so this must run before the view is created.
        args.putString(ARG_URL, url);
        args.putString(ARG_PREFIX, internalPrefix);
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_webview_loading,
                container, false);
        final View progress = view.findViewById(R.id.levelup_progress);
        final String prefix = getArguments().getString(ARG_PREFIX);
        final WebView webView = (WebView) view.findViewById(R.id.levelup_web_view);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(final WebView page, final String url) {
                // prefix must not be null here. Returning false keeps the page in this web view;
                // returning true means the link went to the browser instead.
                if (url.startsWith(prefix)) {
                    return false;
                }
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
                return true;
            }

            @Override
            public void onPageFinished(final WebView page, final String url) {
                // Hidden after the first page finishes and never shown again for later pages.
                progress.setVisibility(View.GONE);
            }
        });
        webView.loadUrl(getArguments().getString(ARG_URL));
        return view;
    }
}
