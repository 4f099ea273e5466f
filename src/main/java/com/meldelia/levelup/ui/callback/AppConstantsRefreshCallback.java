package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.model.factory.json.AppConstantsJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.AppConstantsColumns;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;

/**
 * {@link LevelUpWorkerCallback} for storing {@link AppConstants}.
 */
public final class AppConstantsRefreshCallback extends AbstractRetryingRefreshCallback {

    /**
     * Create a callback for getting {@link AppConstants}.
     * 
     * @param request the request that has been executed.
     * @param requestTag the tag to associate with the request.
     */
    public AppConstantsRefreshCallback(final AbstractRequest request, final String requestTag) {
        super(request, requestTag);
    }

    /**
     * Construct from a parcel.
     * 
     * @param in the parcel to create from.
     */
    public AppConstantsRefreshCallback(final Parcel in) {
        super(in);
    }

    public static final Parcelable.Creator<AppConstantsRefreshCallback> CREATOR =
            createCreator(AppConstantsRefreshCallback.class);

    /**
     * Store the app constants values into the database if possible.
     */
    @Override
    protected final Parcelable
            parseResponse(final Context context, final LevelUpResponse response) {
        // Stays null when the response has no body; nothing is stored in that case.
        AppConstants constants = null;
        final String json = response.body;

        if (null != json) {
            final AppConstantsJsonFactory factory = new AppConstantsJsonFactory();
            // Only a null body is skipped; an empty body still goes to the factory.
            constants = factory.from(json);

            // Insert-or-update on "id" replaces the row for these constants instead of adding a
            // duplicate.
            ContentProviderUtils.insertOrUpdate(context, AppConstantsColumns.getContentUri(context),
                    AppConstantsColumns.toContentValues(constants), "id");
        }

        return constants;
    }
}
