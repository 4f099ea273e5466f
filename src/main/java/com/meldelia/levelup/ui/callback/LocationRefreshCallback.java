/*
 * Parses one location from a JSON object answer and writes it into the locations table, matched on
 * its id, so the row for that id is inserted or updated. The request and worker tag go to the
 * retrying base class, and the parcel constructor lets CREATOR rebuild the callback from saved
 * state.
 */
package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.factory.json.LocationJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.LocationColumns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores one location, by its id.
 */
public final class LocationRefreshCallback extends AbstractRetryingRefreshCallback<Location> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<LocationRefreshCallback> CREATOR =
            createCreator(LocationRefreshCallback.class);

    /**
     * @param request the request.
     * @param requestTag the worker's tag.
     */
    public LocationRefreshCallback(final AbstractRequest request, final String requestTag) {
        super(request, requestTag);
    }

    /**
     * @param in the parcel to read from.
     */
    public LocationRefreshCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // Parsing comes first, so a body that is not a JSON object throws JSONException before any
        // row is written.
        final Location location = new LocationJsonFactory().from(new JSONObject(response.body));
        // The ID column is the match key, so a later answer for the same location updates its row
        // instead of adding a second one.
        ContentProviderUtils.insertOrUpdate(context, LocationColumns.getContentUri(context),
                LocationColumns.toContentValues(location), LocationColumns.ID);
        // The stored location is also returned as the parsed result.
        return location;
    }
}
