package com.meldelia.levelup.ui.fragment;

/**
 * A code that answers the user's touches: each one runs its colour fade again.
 */
public abstract class InteractiveCodeFragment extends CodeDisplayFragment {

    /**
     * The user touched the screen.
     */
    public void onUserInteraction() {
        // Touches that come before the view exists are ignored.
        if (null != this.codeView) {
            this.codeView.startColorFade();
        }
    }
}
