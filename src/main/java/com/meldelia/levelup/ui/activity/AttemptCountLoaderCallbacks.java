package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.loader.PreferenceLoader;

/**
 * Loads the stored count of wrong lock passwords (0 when none is stored) into the lock fragment.
 */
/* package */final class AttemptCountLoaderCallbacks implements LoaderCallbacks<String> {

    /**
     * The preference that the lock fragment stores the count in, as text.
     */
    private static final String KEY =
            "com.meldelia.levelup.ui.storage.preference.integer_password_attempt_count";

    /**
     * The lock fragment.
     */
    private final LockActivity$LevelUpLockFragment fragment;

    /**
     * @param fragment the lock fragment.
     */
    /* package */AttemptCountLoaderCallbacks(final LockActivity$LevelUpLockFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<String> onCreateLoader(final int id, final Bundle args) {
        // The loader reads the preference through the fragment's activity, so the fragment must be
        // attached.
        return new PreferenceLoader(this.fragment.getActivity(), KEY);
    }

    @Override
    public void onLoadFinished(final Loader<String> loader, final String count) {
        // An empty string means no count is stored and reads as 0. Any other text parses as a
        // decimal number, e.g. "3" gives 3.
        LockActivity$LevelUpLockFragment.onAttemptCountLoaded(this.fragment,
                count.isEmpty() ? 0 : Integer.valueOf(count));
    }

    @Override
    public void onLoaderReset(final Loader<String> loader) {
        // Nothing is held.
    }
}
