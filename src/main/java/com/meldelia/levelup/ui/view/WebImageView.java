package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.util.AttributeSet;

import com.android.volley.toolbox.NetworkImageView;

/**
 * An image loaded from a URL through volley ({@link #setImageUrl}).
 */
public final class WebImageView extends NetworkImageView {

    /**
     * @param context the context.
     * @param attrs the XML attributes.
     */
    public WebImageView(final Context context, final AttributeSet attrs) {
        // Only this XML-inflation constructor exists, so the view cannot be built from code alone.
        super(context, attrs);
    }
}
