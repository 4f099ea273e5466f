package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.CategoriesList;
import com.meldelia.levelup.core.model.factory.json.CategoryJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ProviderTaskRunner;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Cache categories after a categories request happens.
 */
public final class CategoriesCacheCallback extends AbstractErrorHandlingCallback {
    /**
     * The {@link android.os.Parcelable.Creator} instance to allow this class to
     * be constructed from a {@link Parcel}.
     */
    public static final Parcelable.Creator<CategoriesCacheCallback> CREATOR =
            createCreator(CategoriesCacheCallback.class);

    /**
     * Construct this callback.
     */
    public CategoriesCacheCallback() {
        super();
    }

    /**
     * Construct from a parcel.
     * 
     * @param in the parcel to create from.
     */
    public CategoriesCacheCallback(final Parcel in) {
        super(in);

    }

    /**
     * No-op.
     */
    @Override
    public final void showProgress(final FragmentActivity activity) {
        // no-op
    }

    /**
     * No-op.
     */
    @Override
    public final void hideProgress(final FragmentActivity activity) {
        // no-op
    }

    /**
     * We expect to cache the categories after parsing, and then return them.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // The body must be a JSON array; a null or malformed body throws JSONException.
        final JSONArray json = new JSONArray(response.body);
        final CategoriesList categories =
                new CategoriesList(
                        new CategoryJsonFactory()
                                .fromList(json));
        // Caching is handed to the task runner and this method does not wait for it, so the
        // categories are returned before caching finishes.
        ProviderTaskRunner.run(context, new CategoriesCacheTask(this, context,
                categories));

        return categories;
    }
}
