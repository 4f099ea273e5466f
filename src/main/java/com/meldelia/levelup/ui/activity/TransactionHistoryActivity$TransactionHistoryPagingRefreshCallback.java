/*
 * Paging wrapper around a worker callback; loadTransactions wraps a
 * TransactionHistoryRefreshCallback with it. On success it records itself as the activity's
 * pagingCallback, whose nextPageUri the list fragment then follows. On finish it finds the list
 * fragment by its class-name tag and marks the refresh complete. CREATOR and the Parcel
 * constructor let it be restored from saved instance state.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.model.OrdersList;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.callback.PagingLevelUpWorkerWrapperCallback;
import com.meldelia.levelup.ui.fragment.AbstractTransactionHistoryFragment;

/**
 * A paging refresh callback for transaction history.
 */
public final class TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback
        extends PagingLevelUpWorkerWrapperCallback {

    /**
     * The creator.
     */
    public static final Parcelable.Creator<TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback> CREATOR = createCreator(
            TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback.class);

    /**
     * Set up a new callback, wrapping the specified core callback.
     * 
     * @param callback the callback to wrap
     */
    public TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback(
            final LevelUpWorkerCallback callback) {

        // Wrapping and delegation to the core callback are done by the superclass.
        super(callback);
    }

    /**
     * Create from a parcel.
     * 
     * @param in the parcel
     */
    public TransactionHistoryActivity$TransactionHistoryPagingRefreshCallback(
            final Parcel in) {

        super(in);
    }

    @Override
    public final void onFinished(final FragmentActivity attachedTarget) {

        // Superclass handling runs before the list fragment is told that refreshing is done.
        super.onFinished(attachedTarget);

        final FragmentManager fragmentManager = attachedTarget.getSupportFragmentManager();

        // The lookup uses the fragment class's full name as tag; if no fragment holds that tag the
        // result is null and the update is skipped.
        final AbstractTransactionHistoryFragment fragmentWithList =
                (TransactionHistoryActivity$LevelUpTransactionHistoryFragment) fragmentManager.findFragmentByTag(
                        TransactionHistoryActivity$LevelUpTransactionHistoryFragment.class
                        .getName());

        if (fragmentWithList != null) {
            fragmentWithList.setRefreshComplete(true);
        }
    }

    @Override
    public final void onSuccess(
            final FragmentActivity attachedTarget,
            final LevelUpResponse response,
            final Parcelable result,
            final boolean linkInResponse) {

        // The result must be an OrdersList. The wrapped refresh callback's parser returns one even
        // for an empty body, so the cast holds for that pairing.
        super.onSuccess(
                attachedTarget,
                response, (OrdersList) result,
                linkInResponse);

        final TransactionHistoryActivity activity = (TransactionHistoryActivity) attachedTarget;

        // The callback that received the newest page becomes the one whose next-page link drives
        // the following load.
        activity.pagingCallback = this;
    }
}
