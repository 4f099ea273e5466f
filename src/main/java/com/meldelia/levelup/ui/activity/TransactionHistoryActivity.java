/*
 * Shows a user's transaction history one page at a time. loadTransactions builds a request for the
 * first page or a given next-page link. It wraps a TransactionHistoryRefreshCallback in a paging
 * callback, stores that in pagingCallback, and starts a worker bound to the orders content URI.
 * haveRefreshed is set by the refresh callback on success and decides whether a load replaces or
 * appends to the stored orders. Both it and pagingCallback are saved in onSaveInstanceState and
 * restored in onCreate instead of reloading.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.OrderRequestFactory;
import com.meldelia.levelup.core.storage.provider.OrderColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * View a user's transaction history.
 */
public class TransactionHistoryActivity extends AbstractSecureLevelUpActivity {

    /**
     * Key for the callback.
     */
    static final String callbackKey =
            ExtraKeys.getKey(TransactionHistoryActivity.class, "mCallback");

    /**
     * Key for boolean saying if we've refreshed yet.
     */
    static final String haveRefreshedKey =
            ExtraKeys.getKey(TransactionHistoryActivity.class, "mHaveRefreshed");

    /**
     * Whether we've successfully refreshed the transaction history.
     */
    final AtomicBoolean haveRefreshed = new AtomicBoolean(false);

    /**
     * The callback to use upon paging. (May be null if we've never refreshed before).
     */
    TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback pagingCallback;

    /**
     * No-op, so progress requests from the superclass show nothing here.
     */
    @Override
    protected final void setProgressVisible(final boolean visible) {
        // do nothing
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResourceIds.levelup_activity_transaction_history);
        setTitle(LevelUpUiResourceIds.levelup_title_transaction_history);

        // A fresh start loads page 1; a restore only reads back the saved state and starts no
        // request.
        if (savedInstanceState == null) {
            loadTransactions(getApplicationContext(), getSupportFragmentManager(), null);
        } else {
            // May yield null if none was saved, in which case the list fragment loads no further
            // pages.
            pagingCallback = savedInstanceState.getParcelable(callbackKey);
            // A missing key reads as false, which makes the next load clear stored orders before
            // inserting.
            haveRefreshed.set(savedInstanceState.getBoolean(haveRefreshedKey));
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saving the callback keeps its next-page link across recreation.
        outState.putParcelable(callbackKey, pagingCallback);
        outState.putBoolean(haveRefreshedKey, haveRefreshed.get());
    }

    /**
     * Load transctions.
     * 
     * @param appContext the app context
     * @param fragmentManager the fragment manager
     * @param nextLink the next link to follow (or {@code null} if the first page is needed)
     */
    final void loadTransactions(
            final Context appContext,
            final FragmentManager fragmentManager,
            final Uri nextLink) {

        final LevelUpRequest request;
        // A next-page link is followed as given; otherwise the v15 "apps/orders" endpoint is
        // queried with page=1.
        if (nextLink != null) {
            request = new LevelUpRequest(
                    appContext,
                    HttpMethod.GET,
                    nextLink,
                    new AccessTokenCacheRetriever());
        } else {
            final AbstractRequestFactory factory = new OrderRequestFactory(
                    appContext, new AccessTokenCacheRetriever());

            final Map<String, String> params = new HashMap<String, String>();
            params.put("page", Integer.toString(1));

            request = new LevelUpRequest(factory.context, HttpMethod.GET, "v15",
                    "apps/orders", params, null, factory.accessTokenRetriever);
        }

        // The append flag is haveRefreshed at the time of the call. The first load runs before any
        // success, so it deletes the stored orders before inserting page 1. Later pages arrive
        // after success and are added to them.
        final TransactionHistoryActivity$TransactionHistoryRefreshCallback historyRefresh
                = new TransactionHistoryActivity$TransactionHistoryRefreshCallback(request,
                        CoreUtils.getTag(TransactionHistoryActivity$TransactionHistoryRefreshCallback.class),
                        haveRefreshed.get());

        // Replaced as soon as the request is built, before any response; the paging callback's
        // onSuccess assigns it again when the page arrives.
        pagingCallback = new TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback(historyRefresh);

        // Null selection and arguments mean the worker is bound to the whole orders URI with no
        // row filter.
        LevelUpWorkerFragment.startWorker(
                fragmentManager,
                request,
                pagingCallback,
                OrderColumns.getContentUri(appContext),
                null,
                null);
    }
}
