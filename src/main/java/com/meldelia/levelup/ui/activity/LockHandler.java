package com.meldelia.levelup.ui.activity;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;

/**
 * Main-thread handler of the lock fragment: message 0 (a password that waited for the attempt
 * count has been checked) dismisses the progress dialog.
 */
/* package */final class LockHandler extends Handler {

    /**
     * The lock screen.
     */
    private final FragmentActivity activity;

    /**
     * @param activity the lock screen.
     */
    /* package */LockHandler(final FragmentActivity activity) {
        // Bound to the main looper, so messages run on the UI thread whichever thread creates or
        // posts to this handler.
        super(Looper.getMainLooper());
        this.activity = activity;
    }

    @Override
    public void handleMessage(final Message msg) {
        // Any other what value is ignored.
        if (0 == msg.what) {
            ProgressDialogFragment.dismissFragment(this.activity.getSupportFragmentManager());
        }
    }
}
