package com.meldelia.levelup.ui.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.Button;

/**
 * A button that refuses touches made while another window covers it (a possible tapjacking
 * overlay) and reports each such touch.
 */
public final class SecureButton extends Button {

    /**
     * Told of refused touches; may be null.
     */
    private OnSuspiciousTouchListener onSuspiciousTouchListener;

    /**
     * @param context the context.
     * @param attrs the XML attributes.
     */
    public SecureButton(final Context context, final AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * @param listener told of refused touches, or null.
     */
    public void setOnSuspiciousTouchListener(final OnSuspiciousTouchListener listener) {
        onSuspiciousTouchListener = listener;
    }

    /**
     * Refuses an obscured touch; its first event is reported.
     */
    @Override
    public boolean onFilterTouchEventForSecurity(final MotionEvent event) {
        // The system sets this flag when another visible window lay over this one at the touch.
        if (0 != (event.getFlags() & MotionEvent.FLAG_WINDOW_IS_OBSCURED)) {
            // Only the down event is reported, so a whole gesture gives one report even though
            // each of its events is refused.
            if (MotionEvent.ACTION_DOWN == event.getActionMasked()
                    && null != onSuspiciousTouchListener) {
                onSuspiciousTouchListener.onSuspiciousTouch(this);
            }
            // Returning false drops the event, so no press or click follows.
            return false;
        }
        // Touches that are not obscured go through the base check, which also honours
        // filterTouchesWhenObscured.
        return super.onFilterTouchEventForSecurity(event);
    }

    /**
     * Told of touches a {@link SecureButton} refused.
     */
    public interface OnSuspiciousTouchListener {

        /**
         * @param button the button that refused a touch.
         */
        void onSuspiciousTouch(SecureButton button);
    }
}
