package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.CauseAffiliation;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The cause affiliation table under the name its callers use; see {@link CauseAffiliationColumns}.
 */
public final class CauseAffiliationContract {

    /**
     * Hidden constructor.
     */
    private CauseAffiliationContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see CauseAffiliationColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return CauseAffiliationColumns.getContentUri(context);
    }

    /**
     * @param causeAffiliation the value to store.
     * @return its content values.
     * @see CauseAffiliationColumns#toContentValues(CauseAffiliation)
     */
    public static ContentValues toContentValues(final CauseAffiliation causeAffiliation) {
        return CauseAffiliationColumns.toContentValues(causeAffiliation);
    }
}
