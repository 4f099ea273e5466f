/*
 * Builds an AppConstants from the cursor's current row, one row per call, so the base class's
 * fromList can map each row from the cursor's position onward; the merchant ID list is stored as
 * JSON text.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.storage.JsonSerializer;
import com.meldelia.levelup.core.storage.provider.AppConstantsColumns;

/**
 * Builds {@link AppConstants} from rows of the app_constants table.
 */
public final class AppConstantsCursorFactory extends AbstractCursorModelFactory<AppConstants> {

    /**
     * @param context the context.
     */
    public AppConstantsCursorFactory(final Context context) {
        super(context);
    }

    @Override
    public AppConstants from(final Cursor cursor) {
        // A NULL column stays a null array instead of reaching the JSON decoder; otherwise text
        // such as "[3,7]" becomes {3, 7}.
        final String merchantIds = CursorUtils.getString(cursor, AppConstantsColumns.MERCHANT_IDS);
        // The "id" column is read as a long and narrowed to int, so it must fit in 32 bits; NULL
        // reads as 0.
        return new AppConstants(
                CursorUtils.getString(cursor, AppConstantsColumns.ANDROID_DEEPLINK_PREFIX),
                CursorUtils.getString(cursor, AppConstantsColumns.DESCRIPTION),
                null == merchantIds ? null : JsonSerializer.deserialize(merchantIds, int[].class),
                (int) CursorUtils.getLong(cursor, "id"),
                CursorUtils.getString(cursor, AppConstantsColumns.IMAGE_URL),
                CursorUtils.getString(cursor, AppConstantsColumns.IOS_DEEPLINK_PREFIX),
                CursorUtils.getString(cursor, AppConstantsColumns.MENU_URL),
                CursorUtils.getString(cursor, AppConstantsColumns.NAME),
                CursorUtils.getString(cursor, AppConstantsColumns.ONLINE_ORDER_URL),
                CursorUtils.getString(cursor, AppConstantsColumns.WINDOWS_DEEPLINK_PREFIX));
    }
}
