package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.support.v4.content.AsyncTaskLoader;

import com.meldelia.levelup.core.storage.PreferenceStore;

/**
 * Loads a text preference ("" when unset), afresh each time it starts.
 */
public final class PreferenceLoader extends AsyncTaskLoader<String> {

    /**
     * The preference's key.
     */
    private final String key;

    /**
     * @param context the context.
     * @param key the preference's key.
     */
    public PreferenceLoader(final Context context, final String key) {
        // Only the application context is kept, so the loader holds no activity.
        super(context.getApplicationContext());
        this.key = key;
    }

    @Override
    public String loadInBackground() {
        // An unset preference loads as "", so the result is never null because of a missing key.
        return PreferenceStore.getString(getContext(), this.key, "");
    }

    @Override
    protected void onStartLoading() {
        // No result is cached. Every start reads the preference again.
        forceLoad();
    }
}
