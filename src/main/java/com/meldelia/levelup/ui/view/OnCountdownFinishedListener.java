package com.meldelia.levelup.ui.view;

/**
 * Told when a {@link CountdownProgressView} counts down to zero.
 */
public interface OnCountdownFinishedListener {

    /**
     * @param countdown the view whose countdown reached zero.
     */
    void onCountdownFinished(CountdownProgressView countdown);
}
