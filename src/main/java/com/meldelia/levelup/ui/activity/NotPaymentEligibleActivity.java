/*
 * Shows a not-payment-eligible screen whose fragment displays an Error passed in through the
 * starting Intent, then keeps the user and the payment token current. On first creation onCreate
 * hands the Intent's error to the fragment and starts a worker that fetches the user with the user
 * content URI. Every onResume restarts a payment-token loader. Callers store the error with
 * putError before starting the activity. When a refresh answers not found with errors,
 * PaymentTokenRefreshCallback replaces the shown error with the first of them.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.Error;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.ErrorCode;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.request.factory.UserRequestFactory;
import com.meldelia.levelup.core.storage.provider.UserColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractPaymentTokenRefreshCallback;
import com.meldelia.levelup.ui.callback.UserRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.NotPaymentEligibleFragment;
import com.meldelia.levelup.ui.util.IdGenerator;

/**
 * Activity shown when the user is not payment eligible. See {@link NotPaymentEligibleFragment}
 * for more information.
 * 
 * @see NotPaymentEligibleFragment
 */
public class NotPaymentEligibleActivity extends AbstractLevelUpActivity {

    /**
     * Key namespaced to this class. putError writes it and onCreate reads it, so both sides must
     * use this constant.
     */
    private static final String ERROR_EXTRA =
            ExtraKeys.getKey(NotPaymentEligibleActivity.class, "error");

    /**
     * Taken once when the class loads, so every instance restarts the same loader slot.
     */
    private static final int LOADER_ID = IdGenerator.nextId();

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setDisplayOptions(false, false);

        setContentView(LayoutResourceIds.levelup_activity_not_payment_eligible);
        setTitle(LevelUpUiResourceIds.levelup_title_not_payment_eligible);

        // After recreation this block is skipped, so neither the error hand-off nor the user
        // request is repeated.
        if (null == savedInstanceState) {
            /*
             * Show the Error provided by the Intent.
             */
            final Error error = getIntent().getParcelableExtra(ERROR_EXTRA);

            // The result is used without a null check, so the fragment must already be attached
            // under its class-name tag once setContentView returns.
            final NotPaymentEligibleFragment notPaymentEligibleFragment =
                    (NotPaymentEligibleFragment) getSupportFragmentManager().findFragmentByTag(
                            NotPaymentEligibleFragment.class.getName());

            // getParcelableExtra gives null when the extra is absent, and that null is passed on
            // as is.
            notPaymentEligibleFragment.setError(error);

            /*
             * Refresh the user.
             */
            final Context appContext = getApplicationContext();

            final AbstractRequest request = new UserRequestFactory(
                    appContext, new AccessTokenCacheRetriever()).buildGetUserRequest();

            final UserRefreshCallback callback =
                    new UserRefreshCallback(request, CoreUtils.getTag(
                            UserRefreshCallback.class));

            final Uri uri = UserColumns.getContentUri(appContext);

            // Passes the user content URI with no selection or selection arguments. The fragment
            // manager goes through nonNull before use.
            LevelUpWorkerFragment.startWorker(
                    CoreUtils.nonNull(getSupportFragmentManager()),
                    request,
                    callback,
                    uri,
                    null,
                    null);
        }
    }

    /**
     * restartLoader, unlike initLoader, drops any loader already under LOADER_ID and starts a new
     * PaymentTokenRefreshTask, so the token is fetched again on every resume and not just the
     * first.
     */
    @Override
    protected void onResume() {
        super.onResume();

        /*
         * Refresh the payment token.
         */
        getSupportLoaderManager().restartLoader(LOADER_ID, null,
                new PaymentTokenRefreshTask(this, getBaseContext(), LOADER_ID));
    }

    /**
     * Store an {@link Error} in the activity's associated {@link Intent}.
     * 
     * @param intent the {@link Intent} to store the error extra on
     * @param error the {@link Error}
     */
    public static void putError(final Intent intent, final Error error) {
        // Uses the same key onCreate reads. A null error here reaches the fragment as null.
        intent.putExtra(ERROR_EXTRA, error);
    }

    /**
     * @see AbstractPaymentTokenRefreshCallback
     */
    public static final class PaymentTokenRefreshCallback extends
            AbstractPaymentTokenRefreshCallback {

        /**
         * Creator to construct this class from a {@link Parcel}.
         */
        public static final Parcelable.Creator<PaymentTokenRefreshCallback> CREATOR =
                createCreator(PaymentTokenRefreshCallback.class);

        public PaymentTokenRefreshCallback(final AbstractRequest request,
                final String callbackKey) {
            super(request, callbackKey);
        }

        public PaymentTokenRefreshCallback(final Parcel in) {
            super(in);
        }

        /**
         * Only a not-found response that carries errors swaps the fragment's error for the first
         * one in the list, and hasErrors is checked before errors.get(0) is read. Any other
         * result, including not found without errors, goes to the base handling with writeToDb
         * unchanged.
         */
        @Override
        protected final void handleResponse(
                final FragmentActivity activity, final LevelUpResponse result,
                final boolean writeToDb) {
            if (ErrorCode.ERROR_NOT_FOUND == result.errorCode && result.hasErrors()) {
                // The fragment is looked up on the activity passed in, not on a stored reference,
                // and is used without a null check.
                final NotPaymentEligibleFragment fragment =
                        (NotPaymentEligibleFragment) activity.getSupportFragmentManager()
                                .findFragmentByTag(NotPaymentEligibleFragment.class.getName());

                fragment.setError(result.errors.get(0));
            } else {
                super.handleResponse(activity, result, writeToDb);
            }
        }
    }
}
