package com.meldelia.levelup.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.BaseColumns;
import android.support.v4.app.ListFragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.CursorLoader;
import android.support.v4.content.Loader;
import android.support.v4.widget.CursorAdapter;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ListView;

import com.meldelia.levelup.core.storage.provider.OrderColumns;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.activity.ReceiptActivity;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.IntentUtil;

/**
 * Lists the stored orders in the order their pages came, asks for the next page when the list's
 * end shows, and opens the receipt of a row.
 */
public abstract class AbstractTransactionHistoryFragment extends ListFragment
        implements LoaderCallbacks<Cursor>, AbsListView.OnScrollListener {

    /**
     * The orders loader's id.
     */
    private static final int LOADER_ID = IdGenerator.nextId();

    /**
     * The rows.
     */
    private CursorAdapter adapter;

    /**
     * Whether a page is on its way (or no more pages are known).
     */
    private boolean loading;

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        setEmptyText(getString(LevelUpUiResourceIds.levelup_empty_transaction_history_message));
        this.adapter = createAdapter();
        setListAdapter(this.adapter);
        // The first page is on its way unless the screen is restored.
        this.loading = null == savedInstanceState;
        // The progress view shows until setRefreshComplete(true).
        setListShown(!this.loading);
        getListView().setOnScrollListener(this);
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    /**
     * @return the adapter of the rows.
     */
    protected abstract CursorAdapter createAdapter();

    /**
     * Loads the next page, if there is one.
     */
    protected abstract void loadNextPage();

    /**
     * A page request ended: shows the list, whose end may then ask for the next page.
     *
     * @param complete whether the request ended.
     */
    public void setRefreshComplete(final boolean complete) {
        // false keeps loading set, which stops onScroll from asking again and keeps the list
        // hidden.
        this.loading = !complete;
        setListShown(complete);
    }

    @Override
    public void onScroll(final AbsListView view, final int firstVisibleItem,
            final int visibleItemCount, final int totalItemCount) {
        // The flag is set before loadNextPage, so each page is asked for once. An empty list never
        // asks. For example, first 5 plus 10 visible reaches a total of 15 and asks.
        if (!this.loading && 0 < totalItemCount
                && firstVisibleItem + visibleItemCount >= totalItemCount) {
            this.loading = true;
            loadNextPage();
        }
    }

    @Override
    public void onScrollStateChanged(final AbsListView view, final int scrollState) {
        // Only the positions matter.
    }

    @Override
    public void onListItemClick(final ListView list, final View view, final int position,
            final long id) {
        // The adapter's item is the cursor moved to that row.
        final Cursor row = (Cursor) this.adapter.getItem(position);
        final Intent intent = IntentUtil.createIntent(getActivity(),
                LevelUpUiResourceIds.levelup_activity_receipt);
        ReceiptActivity.putOrderUuid(intent,
                row.getString(row.getColumnIndexOrThrow(OrderColumns.UUID)));
        startActivity(intent);
    }

    @Override
    public Loader<Cursor> onCreateLoader(final int id, final Bundle args) {
        // A null projection reads every column. Sorting by _ID keeps the rows in the order the
        // pages were stored.
        return new CursorLoader(getActivity(), OrderColumns.getContentUri(getActivity()), null,
                null, null, BaseColumns._ID);
    }

    @Override
    public void onLoadFinished(final Loader<Cursor> loader, final Cursor cursor) {
        // swapCursor does not close the old cursor; the loader closes it.
        this.adapter.swapCursor(cursor);
    }

    @Override
    public void onLoaderReset(final Loader<Cursor> loader) {
        // The loader is about to close its cursor, so the adapter has to let go of it first.
        this.adapter.swapCursor(null);
    }
}
