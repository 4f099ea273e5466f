package com.meldelia.levelup.ui.fragment;

import android.os.Handler;
import android.os.Looper;
import android.support.v4.app.Fragment;

/**
 * A headless fragment that calls {@link #onIdleTimeout()} once its activity has stayed resumed
 * for {@link #timeoutMillis} since it resumed or {@link #resetIdleTimeout()} was last called.
 */
public abstract class AbstractIdleTimeoutFragment extends Fragment {

    /**
     * The idle time after which {@link #onIdleTimeout()} runs: five minutes.
     */
    protected long timeoutMillis = 5 * 60 * 1000L;

    /**
     * Runs the timeout on the main thread.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Calls {@link #onIdleTimeout()}.
     */
    private final Runnable timeout = new Runnable() {
        @Override
        public void run() {
            onIdleTimeout();
        }
    };

    /**
     * The activity has been idle for {@link #timeoutMillis}.
     */
    public abstract void onIdleTimeout();

    /**
     * Starts the idle wait again (while resumed).
     */
    public void resetIdleTimeout() {
        // While not resumed this does nothing; onResume starts the wait again anyway.
        if (isResumed()) {
            schedule();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        schedule();
    }

    @Override
    public void onPause() {
        // The pending timeout is removed before pausing, so it never fires while the activity is
        // paused.
        this.handler.removeCallbacks(this.timeout);
        super.onPause();
    }

    /**
     * (Re)starts the idle wait.
     */
    private void schedule() {
        // Removing first keeps at most one timeout pending. Repeated resets postpone it instead of
        // stacking. timeoutMillis is read here, so a change takes effect at the next schedule.
        this.handler.removeCallbacks(this.timeout);
        this.handler.postDelayed(this.timeout, this.timeoutMillis);
    }
}
