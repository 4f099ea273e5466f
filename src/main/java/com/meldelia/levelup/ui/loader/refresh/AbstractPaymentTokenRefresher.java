package com.meldelia.levelup.ui.loader.refresh;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.loader.PaymentEligibleLoader;

/**
 * Loads the payment eligibility ({@link PaymentEligibleLoader}) and, while
 * {@link #shouldContinue()}, starts one payment token refresh (GET v15 payment_token) on the first
 * result, and calls {@link #finishWithSuccess()} on each result that finds a token stored.
 */
public abstract class AbstractPaymentTokenRefresher implements LoaderCallbacks<Boolean> {

    /**
     * The application context.
     */
    private final Context context;

    /**
     * The id of the loader these callbacks serve.
     */
    private final int loaderId;

    /**
     * Whether the refresh has been started.
     */
    private boolean refreshStarted;

    /**
     * @param context the context.
     * @param loaderId the id of the loader these callbacks serve.
     */
    public AbstractPaymentTokenRefresher(final Context context, final int loaderId) {
        // Only the application context is kept, so these callbacks hold no activity.
        this.context = context.getApplicationContext();
        this.loaderId = loaderId;
    }

    @Override
    public final Loader<Boolean> onCreateLoader(final int id, final Bundle args) {
        // These callbacks serve a single loader id. Any other id is treated as an error.
        if (this.loaderId != id) {
            throw new AssertionError();
        }
        return new PaymentEligibleLoader(this.context);
    }

    @Override
    public final void onLoadFinished(final Loader<Boolean> loader, final Boolean eligible) {
        // When results no longer matter, nothing starts and refreshStarted stays false. A later
        // result may still start the refresh.
        if (!shouldContinue()) {
            return;
        }
        // The refresh starts at most once per instance, even though the loader may deliver many
        // results.
        if (!this.refreshStarted) {
            this.refreshStarted = true;
            startRefresh(eligible, new LevelUpRequest(this.context, HttpMethod.GET, "v15",
                    "payment_token", null, null, new AccessTokenCacheRetriever()));
        }
        // This tests for TRUE because eligibility may be null, which counts as not eligible.
        if (Boolean.TRUE.equals(eligible)) {
            finishWithSuccess();
        }
    }

    @Override
    public final void onLoaderReset(final Loader<Boolean> loader) {
        // Nothing is held.
    }

    /**
     * @return whether results still matter (e.g. the screen is not finishing).
     */
    protected abstract boolean shouldContinue();

    /**
     * A payment token is stored.
     */
    protected abstract void finishWithSuccess();

    /**
     * Starts the refresh.
     *
     * @param eligible the loaded eligibility: true with a token stored, false with only a pushed
     *        token request, null with neither.
     * @param vaultTokenRequest the payment token request.
     */
    protected abstract void startRefresh(Boolean eligible, AbstractRequest vaultTokenRequest);
}
