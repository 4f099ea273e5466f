package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;

import com.meldelia.levelup.ui.fragment.AbstractLockFragment;
import com.meldelia.levelup.ui.loader.PreferenceLoader;

/**
 * Loads the saved lock password ("" when none is set) into the security check, which then
 * updates the lock state.
 */
/* package */final class SecurityLoaderCallbacks implements LoaderCallbacks<String> {

    /**
     * The security check to update.
     */
    private final AbstractSecureLevelUpActivity$SecurityCheckFragment fragment;

    /**
     * @param fragment the security check to update.
     */
    /* package */SecurityLoaderCallbacks(
            final AbstractSecureLevelUpActivity$SecurityCheckFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Loader<String> onCreateLoader(final int id, final Bundle args) {
        // Reads the same preference key the lock screens save the password under, so this check
        // sees what they stored.
        return new PreferenceLoader(this.fragment.getActivity(), AbstractLockFragment.PASSWORD_KEY);
    }

    @Override
    public void onLoadFinished(final Loader<String> loader, final String pin) {
        // The pin is set before updateLockState so that the update reads the value just loaded. An
        // empty string means no lock is set.
        this.fragment.pin = pin;
        this.fragment.updateLockState();
    }

    @Override
    public void onLoaderReset(final Loader<String> loader) {
        // Nothing is held.
    }
}
