package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.util.Preconditions;
import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.storage.JsonSerializer;

/**
 * {@link BaseColumns} for AppConstants.
 */
public final class AppConstantsColumns implements BaseColumns {

    /**
     * Lock guarding the lazily built content URI.
     */
    private static final Object[] LOCK = new Object[0];

    /**
     * Cached version of the URI for this table.
     */
    private static volatile Uri sCachedUri = null;

    /**
     * Returns the app constants android deeplink prefix.
     */
    public static final String ANDROID_DEEPLINK_PREFIX = "android_deeplink_prefix";

    /**
     * Returns the table name.
     */
    public static final String TABLE_NAME = "app_constants";

    /**
     * Returns the app description.
     */
    public static final String DESCRIPTION = "description";

    /**
     * Returns the app constant merchant Ids.
     */
    public static final String MERCHANT_IDS = "merchant_ids";

    /**
     * Returns the image url.
     */
    public static final String IMAGE_URL = "image_url";

    /**
     * Returns the apps iOS deeplink prefix.
     */
    public static final String IOS_DEEPLINK_PREFIX = "ios_deeplink_prefix";

    /**
     * Returns the app menu URL.
     */
    public static final String MENU_URL = "menu_url";

    /**
     * Returns the app name.
     */
    public static final String NAME = "name";

    /**
     * Returns the app online order URL.
     */
    public static final String ONLINE_ORDER_URL = "online_order_url";

    /**
     * Returns the apps windows deeplink prefix.
     */
    public static final String WINDOWS_DEEPLINK_PREFIX = "windows_deeplink_prefix";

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
     * Converts an {@link AppConstants} object to {@link ContentValues}.
     *
     * @param appConstants the {@link AppConstants} instance to parse
     * @return a set of {@link ContentValues} representing the app
     *         constants.
     */
    public static ContentValues toContentValues(final AppConstants appConstants) {

        Preconditions.checkNotNull(appConstants, "appConstants");

        final ContentValues values = new ContentValues();

        values.put(ANDROID_DEEPLINK_PREFIX, appConstants.getAndroidDeeplinkPrefix());
        values.put(DESCRIPTION, appConstants.getDescription());

        {
            int[] merchantIds = appConstants.getDisplayMerchantIds();
            if (null == merchantIds) {
                values.putNull(MERCHANT_IDS);
            } else {
                values.put(MERCHANT_IDS, JsonSerializer.serialize(merchantIds));
            }
        }

        values.put("id", appConstants.getId());
        values.put(IMAGE_URL, appConstants.getImageUrl());
        values.put(IOS_DEEPLINK_PREFIX, appConstants.getIosDeeplinkPrefix());
        values.put(MENU_URL, appConstants.getMenuUrl());
        values.put(NAME, appConstants.getName());
        values.put(ONLINE_ORDER_URL, appConstants.getOnlineOrderUrl());
        values.put(WINDOWS_DEEPLINK_PREFIX, appConstants.getWindowsDeeplinkPrefix());

        return values;
    }
}
