package com.meldelia.levelup.ui.view;

import android.view.View;

import com.actionbarsherlock.internal.nineoldandroids.animation.Animator;
import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorListenerAdapter;

/**
 * Stops an animation when its view leaves the window (the screen goes away), so it does not run
 * on unseen.
 */
public final class PauseAnimationListener extends AnimatorListenerAdapter
        implements View.OnAttachStateChangeListener {

    /**
     * The animated view.
     */
    private final View view;

    /**
     * The running animation, or null.
     */
    private Animator animation;

    /**
     * @param view the animated view.
     */
    public PauseAnimationListener(final View view) {
        this.view = view;
    }

    @Override
    public void onAnimationStart(final Animator started) {
        // The animation is kept so that a later detach can cancel it.
        animation = started;
        // The view is watched only while the animation runs.
        view.addOnAttachStateChangeListener(this);
    }

    @Override
    public void onAnimationEnd(final Animator ended) {
        // cancel() also leads here, so the listener comes off after a detach as well.
        view.removeOnAttachStateChangeListener(this);
    }

    @Override
    public void onViewAttachedToWindow(final View attached) {
        // Nothing: only leaving matters.
    }

    @Override
    public void onViewDetachedFromWindow(final View detached) {
        // animation is set here, because this listener is only added after onAnimationStart stored
        // it.
        animation.cancel();
    }
}
