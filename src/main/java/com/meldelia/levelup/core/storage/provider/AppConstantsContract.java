package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The app constants table under the name its callers use; see {@link AppConstantsColumns}.
 */
public final class AppConstantsContract {

    /**
     * Hidden constructor.
     */
    private AppConstantsContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see AppConstantsColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return AppConstantsColumns.getContentUri(context);
    }

    /**
     * @param appConstants the value to store.
     * @return its content values.
     * @see AppConstantsColumns#toContentValues(AppConstants)
     */
    public static ContentValues toContentValues(final AppConstants appConstants) {
        return AppConstantsColumns.toContentValues(appConstants);
    }
}
