/*
 * Replaces all stored web links of one location with those in a JSON array answer: the whole body
 * is parsed, every row for that location is deleted, then each parsed link is inserted under the
 * location id. The location id is the only state of its own and travels through the parcel, so the
 * callback can be rebuilt after the worker is restored.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentResolver;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.core.model.factory.json.WebLinkJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.WebLinkColumns;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Replaces the stored web links of a location with the answer's (a JSON array); silent on
 * errors.
 */
public final class WebLinkRefreshCallback extends AbstractSilentRefreshCallback<Parcelable> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<WebLinkRefreshCallback> CREATOR =
            createCreator(WebLinkRefreshCallback.class);

    /**
     * The location's id.
     */
    private final long locationId;

    /**
     * @param locationId the location's id.
     */
    public WebLinkRefreshCallback(final long locationId) {
        super();
        this.locationId = locationId;
    }

    /**
     * @param in the parcel to read from.
     */
    public WebLinkRefreshCallback(final Parcel in) {
        super(in);
        // Reads must follow the order of writeToParcel: the base class's fields first, then the
        // location id.
        this.locationId = in.readLong();
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        out.writeLong(this.locationId);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // Parsing before the delete means a malformed body throws and leaves the old links in
        // place.
        final JSONArray json = new JSONArray(response.body);
        final ContentResolver resolver = context.getContentResolver();
        final Uri uri = WebLinkColumns.getContentUri(context);
        resolver.delete(uri, WebLinkColumns.LOCATION_ID + " = ?",
                new String[] { Long.toString(this.locationId) });
        // An empty array leaves the location with no links at all, since the delete has already
        // run.
        for (final WebLink link : new WebLinkJsonFactory().fromList(json)) {
            resolver.insert(uri, WebLinkColumns.toContentValues(link, this.locationId));
        }
        // Nothing is handed on as a result; the links are only stored.
        return null;
    }
}
