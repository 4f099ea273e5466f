package com.meldelia.levelup.ui.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.util.AttributeSet;
import android.widget.ImageView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.meldelia.levelup.core.CodeViewStyleables;
import com.meldelia.levelup.core.DockColorResources;
import com.meldelia.levelup.core.DockColorsIds;

/**
 * Shows a text as a QR code (zxing's encoder; dark modules on a clear ground). With the attribute
 * colorize the modules take the dock's default scan colour; with fade_colors as well,
 * {@link #startColorFade()} fades them through the dock colours back to that colour.
 */
public final class LevelUpCodeView extends ImageView {

    /**
     * The side of the code's bitmap in pixels.
     */
    private static final int SIZE = 400;

    /**
     * How long a colour fade runs.
     */
    private static final long FADE_MILLIS = 3000L;

    /**
     * Whether the code is drawn in the dock colours.
     */
    private final boolean colorize;

    /**
     * Whether the colour fades through the dock colours.
     */
    private final boolean fadeColors;

    /**
     * The text shown, or null.
     */
    private String code;

    /**
     * @param context the context.
     * @param attrs the attributes, read from the styleable LevelUpCodeView (default style: the
     *        theme's levelup_code_view_style).
     */
    public LevelUpCodeView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The theme's levelup_code_view_style supplies the defaults, so a theme can turn on
        // colorize and fade_colors without XML attributes.
        final TypedArray attributes = context.obtainStyledAttributes(attrs,
                CodeViewStyleables.LevelUpCodeView, CodeViewStyleables.LevelUpCodeTheme[
                        CodeViewStyleables.LevelUpCodeTheme_levelup_code_view_style], 0);
        this.colorize = attributes.getBoolean(CodeViewStyleables.LevelUpCodeView_colorize, false);
        this.fadeColors =
                attributes.getBoolean(CodeViewStyleables.LevelUpCodeView_fade_colors, false);
        // The array is recycled right after reading and must not be used after this.
        attributes.recycle();
        if (this.colorize) {
            // This filter tints only the opaque modules; the transparent ground stays clear.
            setColorFilter(context.getColor(DockColorResources.dock_default_scan_color));
        }
    }

    /**
     * @param text the text to show as a QR code, or null for none.
     */
    public void setCode(final String text) {
        // Equal text, both null included, returns early, with no new encoding and no new fade.
        if (null == text ? null == this.code : text.equals(this.code)) {
            return;
        }
        this.code = text;
        // Encoding runs on the calling thread. A text zxing cannot encode throws
        // IllegalArgumentException out of here.
        setImageBitmap(null == text ? null : encode(text));
        startColorFade();
    }

    /**
     * Fades the code through the dock colours, if it is shown and both attributes are set.
     */
    public void startColorFade() {
        // Unless both attributes are set and a code is shown, nothing fades and the static filter
        // stays.
        if (!this.colorize || !this.fadeColors || null == this.code) {
            return;
        }
        final TypedArray dockColors =
                getResources().obtainTypedArray(DockColorsIds.levelup_dock_colors);
        // One slot more than the dock colours, so the fade ends on the default scan colour; 4 dock
        // colours give 5 keyframes.
        final int[] colors = new int[dockColors.length() + 1];
        for (int i = 0; i < dockColors.length(); i++) {
            // A colour missing from the array falls back to black.
            colors[i] = dockColors.getColor(i, Color.BLACK);
        }
        dockColors.recycle();
        colors[colors.length - 1] = getContext().getColor(DockColorResources.dock_default_scan_color);
        // ofArgb blends colour by colour through its ARGB evaluator, so the middle frames are real
        // colours.
        final ValueAnimator fade = ValueAnimator.ofArgb(colors);
        // The 3 seconds are shared out over the keyframe steps; 5 keyframes give 4 steps of 750
        // ms.
        fade.setDuration(FADE_MILLIS);
        fade.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(final ValueAnimator animation) {
                setColorFilter((Integer) animation.getAnimatedValue());
            }
        });
        fade.start();
    }

    /**
     * @param text the text.
     * @return the text's QR code: black modules on transparent pixels.
     */
    private static Bitmap encode(final String text) {
        final BitMatrix matrix;
        try {
            // zxing scales the code, quiet zone included, to fill SIZE by SIZE.
            matrix = new QRCodeWriter().encode(text, BarcodeFormat.QR_CODE, SIZE, SIZE);
        } catch (final WriterException e) {
            // A WriterException, such as for a text too long for a QR code, is rethrown unchecked.
            throw new IllegalArgumentException(e);
        }
        final int[] pixels = new int[SIZE * SIZE];
        for (int y = 0; y < SIZE; y++) {
            for (int x = 0; x < SIZE; x++) {
                // The pixels are row-major: (x=3, y=2) lands at index 2 * 400 + 3 = 803.
                pixels[y * SIZE + x] = matrix.get(x, y) ? Color.BLACK : Color.TRANSPARENT;
            }
        }
        // ARGB_8888 keeps the alpha that makes the ground transparent.
        return Bitmap.createBitmap(pixels, SIZE, SIZE, Bitmap.Config.ARGB_8888);
    }
}
