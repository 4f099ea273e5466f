package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * A spinning arc around the seconds left; animators drive {@link #setAngle(int)} and
 * {@link #setCountdownValue(int)}, and reaching zero tells {@link #onCountdownFinishedListener}.
 */
public final class CountdownProgressView extends View {

    /**
     * Told once when the countdown reaches zero; may be null.
     */
    public OnCountdownFinishedListener onCountdownFinishedListener;

    /**
     * Paints the arc and the number.
     */
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The arc's start, in degrees.
     */
    private int angle;

    /**
     * The seconds left; -1 before a countdown starts.
     */
    private int countdownValue = -1;

    /**
     * @param context the context.
     * @param attrs the XML attributes.
     */
    public CountdownProgressView(final Context context, final AttributeSet attrs) {
        super(context, attrs);
        // The stroke is 4dp and the text is five strokes, 20dp. At density 4 that is a 16px stroke
        // and 80px text.
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setTextAlign(Paint.Align.CENTER);
        paint.setTextSize(paint.getStrokeWidth() * 5);
        paint.setColor(0xFF1565C0);
    }

    /**
     * @param angle the arc's start, in degrees.
     */
    public void setAngle(final int angle) {
        this.angle = angle;
        invalidate();
    }

    /**
     * @param countdownValue the seconds left; zero ends the countdown.
     */
    public void setCountdownValue(final int countdownValue) {
        // Only a step into zero is reported. Setting zero again does not report again until a
        // nonzero value comes first; the start value of -1 counts as nonzero.
        final boolean finished = 0 == countdownValue && 0 != this.countdownValue;
        this.countdownValue = countdownValue;
        invalidate();
        // The listener runs after the value is stored and redrawn, so it sees the view at zero.
        if (finished && null != onCountdownFinishedListener) {
            onCountdownFinishedListener.onCountdownFinished(this);
        }
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        // The stroke is centred on the oval, so insetting by its width keeps it inside the view.
        final float inset = paint.getStrokeWidth();
        paint.setStyle(Paint.Style.STROKE);
        // The arc spans 270 degrees, leaving a 90-degree gap; moving the start angle makes it
        // spin.
        canvas.drawArc(new RectF(inset, inset, getWidth() - inset, getHeight() - inset), angle,
                270, false, paint);
        // At -1 no countdown has started, so only the arc is drawn.
        if (0 <= countdownValue) {
            paint.setStyle(Paint.Style.FILL);
            // The baseline sits at half the height plus 0.35 of the text size. For example, height
            // 200 and text 80 give 100 + 28 = 128.
            canvas.drawText(String.valueOf(countdownValue), getWidth() / 2f,
                    (getHeight() + paint.getTextSize() * 0.7f) / 2f, paint);
        }
    }
}
