/*
 * List fragment for the transaction history. It supplies a TransactionHistoryAdapter and, when
 * asked for the next page, follows the nextPageUri held by the host's pagingCallback through
 * loadTransactions. Nothing is loaded when there is no paging callback yet or when it has no next
 * URI.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.support.v4.widget.CursorAdapter;

import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.fragment.AbstractTransactionHistoryFragment;

/**
 * Fragment for the activity.
 */
public final class TransactionHistoryActivity$LevelUpTransactionHistoryFragment extends
        AbstractTransactionHistoryFragment {

    @Override
    protected final CursorAdapter createAdapter() {
        return new TransactionHistoryAdapter(
                CoreUtils.nonNull(getActivity()));
    }

    @Override
    protected final void loadNextPage() {

        // The cast requires the host to be a TransactionHistoryActivity; any other host throws
        // ClassCastException.
        final TransactionHistoryActivity attachedActivity = (TransactionHistoryActivity) getActivity();
        final Context baseContext = attachedActivity.getBaseContext();
        final Context appContext = CoreUtils.nonNull(baseContext);

        final Uri nextLink;
        // pagingCallback is null until a load has been started or restored.
        if (null == attachedActivity.pagingCallback) {
            nextLink = null;
        } else {
            nextLink = attachedActivity.pagingCallback.nextPageUri;
        }

        // A null link means no further page is known, so the request is skipped instead of
        // reloading page 1.
        if (nextLink != null) {
            attachedActivity.loadTransactions(appContext, attachedActivity.getSupportFragmentManager(), nextLink);
        }
    }
}
