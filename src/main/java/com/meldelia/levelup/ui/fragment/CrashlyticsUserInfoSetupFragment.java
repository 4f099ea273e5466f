/*
 * Loads the user id column from the stored OAuth rows through a CursorLoaderBase, passes a
 * non-null result to crash reporting, and then removes itself. It has no view; its only work is
 * started in onActivityCreated and ends in the first onLoadFinished.
 */
package com.meldelia.levelup.ui.fragment;

import android.database.Cursor;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.core.storage.provider.OauthColumns;
import com.meldelia.levelup.ui.loader.CursorLoaderBase;
import com.meldelia.levelup.ui.util.CrashReportingUtil;

/**
 * A headless fragment that hands the logged-in user's id to the crash reporting
 * ({@link CrashReportingUtil#setUserId(long)}), then removes itself.
 */
public final class CrashlyticsUserInfoSetupFragment extends Fragment
        implements LoaderCallbacks<Long> {

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getLoaderManager().initLoader(0, null, this);
    }

    @Override
    public Loader<Long> onCreateLoader(final int id, final Bundle args) {
        return new CursorLoaderBase<Long>(getActivity(), OauthColumns.getContentUri(getActivity()),
                null, null, null) {
            @Override
            protected Long buildResult(final Cursor cursor) {
                return cursor.getLong(cursor.getColumnIndexOrThrow(OauthColumns.USER_ID));
            }
        };
    }

    @Override
    public void onLoadFinished(final Loader<Long> loader, final Long userId) {
        // A null result is skipped, so crash reporting keeps whatever user id it had.
        if (null != userId) {
            CrashReportingUtil.setUserId(userId);
        }
        // commitAllowingStateLoss is used because a load can finish after the activity has saved
        // its state, when a plain commit throws IllegalStateException. Removing the fragment after
        // the first result means the id is set once for each time the fragment is added.
        getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
    }

    @Override
    public void onLoaderReset(final Loader<Long> loader) {
        // Nothing is held.
    }
}
