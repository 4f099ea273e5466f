package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderBatchUtils;
import com.meldelia.levelup.core.storage.provider.LocationColumns;

import java.util.ArrayList;
import java.util.Date;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Stores a page of locations (a JSON array), replacing the rows of their ids; silent on errors.
 */
public final class LocationListRefreshCallback extends AbstractSilentRefreshCallback<LocationList> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<LocationListRefreshCallback> CREATOR =
            createCreator(LocationListRefreshCallback.class);

    /**
     * @param refreshStart when the list's refresh started (not used).
     */
    public LocationListRefreshCallback(final Date refreshStart) {
        super();
    }

    /**
     * @param in the parcel to read from.
     */
    public LocationListRefreshCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // The body must be a JSON array. A malformed body throws JSONException before any row is
        // written.
        final LocationList locations = new LocationList(
                new LocationJsonFactory().fromList(new JSONArray(response.body)));
        // One transaction replaces the page's rows, so no reader sees a part of the page.
        final Uri uri = LocationColumns.getContentUri(context);
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<ContentProviderOperation>();
        for (final Location location : locations) {
            // Each location's row is deleted before its insert, so an id already stored ends as
            // exactly one row. A location listed twice in the page also ends as one row.
            operations.add(ContentProviderOperation.newDelete(uri).withSelection(
                    LocationColumns.ID + " = ?", new String[] { Long.toString(location.getId()) })
                    .build());
            operations.add(ContentProviderOperation.newInsert(uri)
                    .withValues(LocationColumns.toContentValues(location)).build());
        }
        // Every operation goes to the authority of the locations URI, so all of them must target
        // that one provider.
        ContentProviderBatchUtils.applyBatch(context, uri.getAuthority(), operations);
        return locations;
    }
}
