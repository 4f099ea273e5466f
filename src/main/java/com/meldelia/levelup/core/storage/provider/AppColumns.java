package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * {@link BaseColumns} for apps.
 */
public final class AppColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "apps";

    /**
     * Cached version of the URI for this table.
     */
    private static volatile Uri sCachedUri = null;

    /**
     * Hidden constructor.
     */
    private AppColumns() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * Constructs the content URI for this table using the given context.
     *
     * @param context used to lookup authority.
     * @return the content URI.
     */
    public static Uri getContentUri(final Context context) {
        Uri uri = sCachedUri;
        if (null == uri) {
            synchronized (AppColumns.class) {
                uri = sCachedUri;
                if (null == uri) {
                    uri = CoreUtils.nonNull(BaseLevelUpProvider.getBaseUri(context).buildUpon()
                            .appendPath(TABLE_NAME)
                            .build());
                    sCachedUri = uri;
                }
            }
        }
        return uri;
    }
}
