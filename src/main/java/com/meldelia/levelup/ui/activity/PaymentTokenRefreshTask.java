/*
 * Plugs NotPaymentEligibleActivity into the AbstractPaymentTokenRefresher flow, where the base
 * class decides when each hook runs. This subclass stops the work once the activity is finishing,
 * closes the activity with RESULT_OK on success, and starts a worker fragment that runs the vault
 * token request.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Context;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.storage.provider.PaymentTokenColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.loader.refresh.AbstractPaymentTokenRefresher;

final class PaymentTokenRefreshTask extends AbstractPaymentTokenRefresher {
    final NotPaymentEligibleActivity activity;

    public PaymentTokenRefreshTask(NotPaymentEligibleActivity activity, Context context, int loaderId) {
        super(context, loaderId);
        this.activity = activity;
    }

    @Override
    protected final boolean shouldContinue() {
        // Returns false as soon as finish() has been called, so a refresh for a closing activity
        // goes no further.
        return !activity.isFinishing();
    }

    @Override
    protected final void finishWithSuccess() {

        activity.setResult(Activity.RESULT_OK);
        activity.finish();
    }

    @Override
    protected final void startRefresh(Boolean eligible, AbstractRequest vaultTokenRequest) {

        final NotPaymentEligibleActivity.PaymentTokenRefreshCallback callback =
                new NotPaymentEligibleActivity.PaymentTokenRefreshCallback(vaultTokenRequest,
                        CoreUtils.getTag(NotPaymentEligibleActivity.PaymentTokenRefreshCallback.class));

        // The worker is hosted by the activity's fragment manager and is handed the payment token
        // content URI along with the request and its callback.
        LevelUpWorkerFragment.startWorker(CoreUtils.nonNull(activity.getSupportFragmentManager()), vaultTokenRequest,
                callback, PaymentTokenColumns.getContentUri(activity.getApplicationContext()), null, null);
    }
}
