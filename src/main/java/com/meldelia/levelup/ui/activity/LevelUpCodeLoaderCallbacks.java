package com.meldelia.levelup.ui.activity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.storage.provider.PaymentTokenColumns;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.loader.refresh.AbstractPaymentTokenRefresher;

/**
 * The pay screen's refresh, once a logged-in user's payment eligibility has loaded: it refreshes
 * the user, asks for a pending permissions request and refreshes the payment token, which the code
 * fragment shows once stored.
 */
/* package */final class LevelUpCodeLoaderCallbacks extends AbstractPaymentTokenRefresher {

    /**
     * The pay screen.
     */
    private final LevelUpCodeActivity activity;

    /**
     * @param activity the pay screen.
     */
    /* package */LevelUpCodeLoaderCallbacks(final LevelUpCodeActivity activity) {
        // The loader id comes from the pay screen, so both refer to the same loader.
        super(activity, LevelUpCodeActivity.loaderId);
        this.activity = activity;
    }

    @Override
    protected boolean shouldContinue() {
        // The refresh stops once the screen finishes or no user is logged in. A null loggedIn,
        // before the first resume, counts as not logged in.
        return !this.activity.isFinishing() && Boolean.TRUE.equals(this.activity.loggedIn);
    }

    /**
     * A payment token is stored: the code shows, so the progress indicator goes.
     */
    @Override
    protected void finishWithSuccess() {
        this.activity.setProgressVisible(false);
    }

    /**
     * Starts the refreshes; a failed token refresh finishes the screen unless a token was stored.
     */
    @Override
    protected void startRefresh(final Boolean eligible, final AbstractRequest vaultTokenRequest) {
        // The indicator shows unless eligibility is known to be true; both null and false show it.
        this.activity.setProgressVisible(!Boolean.TRUE.equals(eligible));
        LevelUpCodeActivity.refreshUser(this.activity);
        LevelUpCodeActivity.requestPermissions(this.activity);
        // If a request under this callback's tag is already running, no second token request
        // starts. The callback receives the request, its tag and the eligibility.
        LevelUpWorkerFragment.startIfNotRunning(this.activity.getSupportFragmentManager(),
                vaultTokenRequest, new LevelUpCodeActivity$PaymentTokenRefreshCallback(
                        vaultTokenRequest,
                        LevelUpCodeActivity$PaymentTokenRefreshCallback.class.getName(), eligible),
                PaymentTokenColumns.getContentUri(this.activity), null, null);
    }
}
