package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.CauseAffiliation;
import com.meldelia.levelup.core.model.factory.json.CauseAffiliationJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.CauseAffiliationColumns;
import com.meldelia.levelup.core.storage.provider.ContentProviderBatchUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Refreshes a cause affiliation, parses it from JSON, then saves it to the
 * database.
 */
public final class CauseAffiliationRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * The {@link android.os.Parcelable.Creator} instance to allow this class to be
     * constructed from a {@link Parcel}.
     */
    public static final Parcelable.Creator<CauseAffiliationRefreshCallback> CREATOR =
            createCreator(CauseAffiliationRefreshCallback.class);

    /**
     * Construct from a parcel.
     * 
     * @param in the parcel to construct from.
     */
    public CauseAffiliationRefreshCallback(final Parcel in) {
        // Only a parcel constructor is declared here.
        super(in);
    }

    /**
     * Parse the cause affiliation from the response and save it.
     * 
     * @param context the context to use.
     * @param response the response to parse the affiliation from.
     */
    @Override
    protected final Parcelable
            parseResponse(final Context context, final LevelUpResponse response)
                    throws JSONException {
        return saveAffiliation(context, response);
    }

    private static CauseAffiliation saveAffiliation(final Context context,
            final LevelUpResponse response)
            throws JSONException {
        final CauseAffiliationJsonFactory factory = new CauseAffiliationJsonFactory();
        // Parsing comes before the batch is built, so a bad body leaves the stored affiliation
        // untouched.
        final CauseAffiliation causeAffiliation = factory.from(new JSONObject(response.body));

        final Uri uri = CauseAffiliationColumns.getContentUri(context);
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<ContentProviderOperation>();

        // Delete then insert in one batch, so only the newest affiliation row remains.
        operations.add(ContentProviderOperation.newDelete(uri).build());
        operations.add(ContentProviderOperation.newInsert(uri)
                .withValues(CauseAffiliationColumns.toContentValues(causeAffiliation)).build());

        ContentProviderBatchUtils.applyBatch(context, uri.getAuthority(), operations);

        return causeAffiliation;
    }

    @Override
    public final boolean shouldRetry(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {

        // Same behaviour as the parent.
        return super.shouldRetry(activity, response, errorIsException);
    }
}
