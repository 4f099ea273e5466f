/*
 * Reveals the accept and reject buttons once a countdown finishes. The fragment's startCountdown
 * installs an instance on the CountdownProgressView; when onCountdownFinished fires, it hides the
 * countdown and fades both buttons in. The root view it searches and the context it loads the
 * animations with are fixed at construction.
 */
package com.meldelia.levelup.ui.fragment.connectedapps;

import android.content.Context;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;

import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.util.ViewUtils;
import com.meldelia.levelup.ui.view.CountdownProgressView;
import com.meldelia.levelup.ui.view.OnCountdownFinishedListener;

final class CountdownFinishListener implements OnCountdownFinishedListener {
    final PermissionsRequestFragment fragment;
    final View view;
    final Context context;

    /**
     * Instantiate a new instance with the given parameters.
     * 
     * @param fragmentRef
     *            the fragment to deal with.
     * @param viewRef
     *            the view to use.
     * @param contextRef
     *            the context to use.
     */
    CountdownFinishListener(final PermissionsRequestFragment fragmentRef,
            final View viewRef, final Context contextRef) {
        fragment = fragmentRef;
        view = viewRef;
        context = contextRef;
    }

    @Override
    public final void onCountdownFinished(final CountdownProgressView countdown) {
        // The buttons are looked up by the platform ids button1 (accept) and button2 (reject)
        // within the view given at construction. These are the same ids the fragment's
        // onViewCreated uses for its SecureButtons.
        final Button acceptButton = ViewUtils.findView(view, android.R.id.button1);
        // Hiding with GONE removes the countdown from layout, not just from sight.
        countdown.setVisibility(View.GONE);
        acceptButton.setVisibility(View.VISIBLE);
        // Each button is given its own freshly loaded fade_in animation.
        acceptButton.startAnimation(CoreUtils.nonNull(AnimationUtils.loadAnimation(
                context, android.R.anim.fade_in)));
        final Button rejectButton = ViewUtils.findView(view, android.R.id.button2);
        rejectButton.setVisibility(View.VISIBLE);
        rejectButton.startAnimation(CoreUtils.nonNull(AnimationUtils.loadAnimation(
                context, android.R.anim.fade_in)));
    }
}
