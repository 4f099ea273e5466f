package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractIdleTimeoutFragment;
import com.meldelia.levelup.ui.util.ActivityRequestCode;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.IntentUtil;

/**
 * Helper fragment for managing lock state and reminding the user to unlock the
 * application as necessary.
 */

public class AbstractSecureLevelUpActivity$SecurityCheckFragment extends AbstractIdleTimeoutFragment {

    private static final String STATE_APP_LOCKED = ExtraKeys.getKey(
            AbstractSecureLevelUpActivity$SecurityCheckFragment.class, "mIsAppLocked");

    private static final String STATE_PRESENTING_LOCK = ExtraKeys.getKey(
            AbstractSecureLevelUpActivity$SecurityCheckFragment.class, "mIsPresentingLock");

    private static final String STATE_PIN = ExtraKeys.getKey(
            AbstractSecureLevelUpActivity$SecurityCheckFragment.class, "mPin");

    /**
     * Loader ID used with {@link SecurityLoaderCallbacks}.
     */

    static final int SECURITY_LOADER_ID = IdGenerator.nextId();

    /**
     * Static, so every instance shares one check time and it survives recreating the activity.
     * Long.MIN_VALUE plus a positive timeout stays far below elapsedRealtime, so the lock counts
     * as expired on first use.
     */
    private static long lastCheckTime = Long.MIN_VALUE;

    /**
     * Starts locked. It changes only when updateLockState runs with a loaded PIN.
     */
    private boolean isAppLocked = true;

    private boolean isPresentingLock;

    /**
     * The PIN the user has set. It is null until it has been loaded.
     */
    String pin;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (null != savedInstanceState) {
            // Defaults to locked if the key is missing from the saved state.
            isAppLocked = savedInstanceState.getBoolean(STATE_APP_LOCKED, true);
            isPresentingLock = savedInstanceState.getBoolean(STATE_PRESENTING_LOCK);
            pin = savedInstanceState.getString(STATE_PIN);
        }
        // Started on every create, including after a restore. Until pin is set, updateLockState
        // returns without acting.
        getLoaderManager().initLoader(SECURITY_LOADER_ID, null,
                new SecurityLoaderCallbacks(this));
    }

    @Override
    public void onResume() {
        super.onResume();

        if (isLockExpired()) {
            updateLockState();
        }
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);

        outState.putBoolean(STATE_APP_LOCKED, isAppLocked);
        outState.putBoolean(STATE_PRESENTING_LOCK, isPresentingLock);
        outState.putString(STATE_PIN, pin);
    }

    @Override
    public void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (ActivityRequestCode.SECURITY.matches(requestCode)) {
            /*
             * Security challenge completions
             */

            switch (resultCode) {
                case FragmentActivity.RESULT_OK:
                    isPresentingLock = false;
                    // The timer is reset before updateLockState, so the lock is seen as unexpired
                    // and the app unlocks.
                    resetLockTimer();
                    updateLockState();
                    break;

                case FragmentActivity.RESULT_CANCELED:
                    // Cancelling the challenge closes the host activity instead of leaving it
                    // usable.
                    getActivity().finish();
                    break;

                default:
                    break;
            }
        }
    }

    /*
     * On idle timeout, re-evaluate the lock state.
     */

    @Override
    public final void onIdleTimeout() {
        updateLockState();
    }

    @Override
    public final void resetIdleTimeout() {
        // Activity only extends an unlock window that is still open. Once the window has expired,
        // activity does not renew it.
        if (!isLockExpired()) {
            resetLockTimer();
        }

        super.resetIdleTimeout();
    }

    /**
     * Utility method to verify if the lock is expired.
     * 
     * @return {@code true} if it is; {@code false} otherwise.
     */

    private boolean isLockExpired() {
        // Example: lastCheckTime 10000 with timeoutMillis 5000 is expired from elapsedRealtime
        // 15000 on. elapsedRealtime counts through sleep and ignores wall-clock changes.
        return lastCheckTime + timeoutMillis <= SystemClock.elapsedRealtime();
    }

    /**
     * Invoke to update the state of whether / when the security challenge should
     * be launched, and to set appropriate lock state values.
     */

    /* package */final void updateLockState() {
        // A null pin means it has not loaded yet. An empty pin means none is set, and the app
        // never locks.
        if (null == pin) {
            /*
             * No PIN has been loaded. Let's not do anything yet.
             */

            return;
        }

        /*
         * We consider ourselves locked if:
         * 
         * >PIN is configured.
         * >Lock timeout has expired.
         */

        final boolean locked = !TextUtils.isEmpty(pin) && isLockExpired();

        // isPresentingLock stops repeated calls from launching a second lock screen while one is
        // already shown.
        if (locked && !isPresentingLock) {
            isPresentingLock = true;
            final Context context = getActivity().getApplicationContext();
            final Intent lockIntent = IntentUtil.createIntent(context,
                    LevelUpUiResourceIds.levelup_activity_lock);
            startActivityForResult(lockIntent, ActivityRequestCode.SECURITY.requestCode);
        }

        if (!locked) {
            resetLockTimer();
            super.resetIdleTimeout();
        }

        // The host is told only when the state changes. The host must be an
        // AbstractSecureLevelUpActivity, or the cast throws.
        if (locked != isAppLocked) {
            final AbstractSecureLevelUpActivity activity =
                    (AbstractSecureLevelUpActivity) getActivity();
            activity.setLocked(locked);
        }

        isAppLocked = locked;
    }

    /**
     * Utility method to reset the static lock timer to the current time.
     */

    private static void resetLockTimer() {
        lastCheckTime = SystemClock.elapsedRealtime();
    }
}
