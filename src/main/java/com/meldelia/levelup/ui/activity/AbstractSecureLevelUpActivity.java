package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.WindowManager;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.util.ActivityRequestCode;
import com.meldelia.levelup.ui.util.IntentUtil;

/**
 * A screen behind the app lock: it adds the headless
 * {@link AbstractSecureLevelUpActivity$SecurityCheckFragment}, which asks for the lock password
 * after idle time or on return, and it follows the login state (see
 * {@link #onLoginStateChanged(boolean)}).
 */
public abstract class AbstractSecureLevelUpActivity extends AbstractLevelUpActivity {

    /**
     * The tag of the security check fragment.
     */
    private static final String SECURITY_TAG =
            AbstractSecureLevelUpActivity$SecurityCheckFragment.class.getName();

    /**
     * Whether a user was logged in when last resumed; null before the first resume.
     */
    /* package */Boolean loggedIn;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final FragmentManager fragmentManager = getSupportFragmentManager();
        // When the activity is recreated, the fragment manager restores the fragment, so adding it
        // only when it is absent keeps exactly one security check.
        if (null == fragmentManager.findFragmentByTag(SECURITY_TAG)) {
            fragmentManager.beginTransaction()
                    .add(new AbstractSecureLevelUpActivity$SecurityCheckFragment(), SECURITY_TAG)
                    .commit();
        }
    }

    /**
     * Calls {@link #onLoginStateChanged(boolean)} on the first resume and whenever the login state
     * differs from the last resume's.
     */
    @Override
    protected void onResume() {
        super.onResume();

        // A user counts as logged in exactly when an access token is cached.
        final boolean isLoggedIn = null != new AccessTokenCacheRetriever().getAccessToken(this);
        // Boolean.valueOf(x).equals(null) is false, so the first resume always reports the state;
        // after that, only a change is reported.
        if (!Boolean.valueOf(isLoggedIn).equals(this.loggedIn)) {
            // The state is stored before the callback, so code run from the callback already sees
            // the new value.
            this.loggedIn = isLoggedIn;
            onLoginStateChanged(isLoggedIn);
        }
    }

    /**
     * Each touch or key keeps an open unlock window open.
     */
    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        final AbstractSecureLevelUpActivity$SecurityCheckFragment securityCheck =
                (AbstractSecureLevelUpActivity$SecurityCheckFragment) getSupportFragmentManager()
                        .findFragmentByTag(SECURITY_TAG);
        // The add in onCreate commits asynchronously, so the fragment can still be missing here.
        if (null != securityCheck) {
            securityCheck.resetIdleTimeout();
        }
    }

    /**
     * The login state is known or has changed. By default a logged-out user is sent to the
     * logged-out landing, for the result {@link ActivityRequestCode#LOGGED_OUT_LANDING}.
     *
     * @param isLoggedIn whether a user is logged in.
     */
    protected void onLoginStateChanged(final boolean isLoggedIn) {
        if (!isLoggedIn) {
            // The landing screen's result comes back with this request code.
            startActivityForResult(IntentUtil.createIntent(this,
                    LevelUpUiResourceIds.levelup_activity_logged_out_landing),
                    ActivityRequestCode.LOGGED_OUT_LANDING.requestCode);
        }
    }

    /**
     * Called by the security check when the app locks or unlocks.
     *
     * @param locked whether the app is locked.
     */
    /* package */final void setLocked(final boolean locked) {
        // Locked hides what the lock guards; unlocked shows it.
        setCodeEnabled(!locked);
    }

    /**
     * Shows or hides what the lock guards; nothing by default (the lock screen covers the
     * screen).
     *
     * @param enabled false while the app is locked.
     */
    protected void setCodeEnabled(final boolean enabled) {
        // Nothing by default.
    }

    /**
     * Sets how the screen meets the device's own lock screen; call before setContentView.
     *
     * @param showWhenLocked whether the screen shows over the device's lock screen.
     * @param dismissKeyguard whether showing the screen dismisses a non-secure device lock.
     */
    @SuppressWarnings("deprecation")
    protected final void configureLock(final boolean showWhenLocked,
            final boolean dismissKeyguard) {
        // With the flag as the mask, setFlags sets or clears only this flag and leaves the
        // window's other flags alone.
        getWindow().setFlags(showWhenLocked ? WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED : 0,
                WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
        getWindow().setFlags(dismissKeyguard ? WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD : 0,
                WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
    }

    /**
     * Shows or hides the action bar's progress indicator while the screen's data loads.
     *
     * @param visible whether it shows.
     */
    protected void setProgressVisible(final boolean visible) {
        setSupportProgressBarIndeterminateVisibility(visible);
    }
}
