package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.WebLink;

import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 * {@link BaseColumns} for Web Link association.
 */
public final class WebLinkColumns implements BaseColumns {

    /**
     * The columns required for each web link.
     */
    public static List<String> requiredColumns = Collections
            .unmodifiableList(Arrays.asList(WebLinkColumns.LOCATION_ID,
                    WebLinkColumns.WEB_LINK_TYPE_ID));

    /**
     * Lock guarding the lazily built content URI.
     */
    private static final Object[] LOCK = new Object[0];

    /**
     * Cached version of the URI for this table.
     */
    private static volatile Uri sCachedUri = null;

    /**
     * The title of the web link.
     */
    public static final String TITLE = "title";

    /**
     * Returns the table name.
     */
    public static final String TABLE_NAME = "web_link";

    /**
     * The URL of the web link.
     */
    public static final String WEB_URL = "web_url";

    /**
     * Returns the location ID.
     */
    public static final String LOCATION_ID = "location_id";

    /**
     * Returns the web link type ID.
     */
    public static final String WEB_LINK_TYPE_ID = "web_link_type_id";

    /**
     * Constructs the content URI for this table using the given context.
     *
     * @param context used to lookup authority.
     * @return the content URI.
     */
    public static Uri getContentUri(final Context context) {
        Uri uri = sCachedUri;
        if (null == uri) {
            synchronized (LOCK) {
                uri = sCachedUri;
                if (null == uri) {
                    uri = BaseLevelUpProvider.getBaseUri(context).buildUpon()
                            .appendPath(TABLE_NAME).build();
                    sCachedUri = uri;
                }
            }
        }
        return uri;
    }

    /**
     * Converts a web link model instance to an {@link ContentValues}
     * instance.
     *
     * @param webLink the model instance to convert
     * @param locationId the location id to which the web link is attached
     * @return a populated {@link ContentValues} instance
     */
    public static ContentValues toContentValues(final WebLink webLink, final long locationId) {
        ContentValues ret = new ContentValues();

        ret.put(LOCATION_ID, locationId);

        ret.put(WEB_LINK_TYPE_ID, webLink.getWebLinkTypeId());

        ret.put(TITLE, webLink.getTitle());
        ret.put(WEB_URL, webLink.getWebUrl());

        return ret;
    }

}
