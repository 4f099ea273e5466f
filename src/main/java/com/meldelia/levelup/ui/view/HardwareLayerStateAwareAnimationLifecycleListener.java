package com.meldelia.levelup.ui.view;

import android.view.View;

import com.actionbarsherlock.internal.nineoldandroids.animation.Animator;
import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Draws a view on a hardware layer while an animation runs, then gives the view back its own
 * layer type and ends a companion animation (e.g. an endless one that only runs alongside).
 */
public final class HardwareLayerStateAwareAnimationLifecycleListener
        extends AnimatorListenerAdapter {

    /**
     * The animated view.
     */
    private final View view;

    /**
     * The animation that ends with this one.
     */
    private final Animator companion;

    /**
     * The view's layer type before the animation.
     */
    private int layerType;

    /**
     * @param view the animated view.
     * @param companion the animation that ends with this one.
     */
    public HardwareLayerStateAwareAnimationLifecycleListener(final View view,
            final Animator companion) {
        this.view = view;
        this.companion = companion;
    }

    @Override
    public void onAnimationStart(final Animator animation) {
        // The layer type is saved on each start, so the end restores whatever the view had.
        layerType = view.getLayerType();
        view.setLayerType(View.LAYER_TYPE_HARDWARE, null);
    }

    @Override
    public void onAnimationEnd(final Animator animation) {
        // The view's own layer type comes back before the companion is ended. Only a running
        // companion is ended.
        view.setLayerType(layerType, null);
        if (companion.isRunning()) {
            companion.end();
        }
    }
}
