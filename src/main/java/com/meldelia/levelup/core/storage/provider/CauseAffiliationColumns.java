package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.CauseAffiliation;

/**
 * {@link BaseColumns} for cause affiliations.
 */
public final class CauseAffiliationColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "cause_affiliations";

    /**
     * Long; the server side ID of the cause.
     */
    public static final String CAUSE_ID = "cause_id";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        // Appends the table name to the provider's base URI, so the URI ends in
        // "cause_affiliations".
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * @param causeAffiliation the model to store.
     * @return its {@link ContentValues}.
     */
    public static ContentValues toContentValues(final CauseAffiliation causeAffiliation) {
        // Only the cause id is stored. The capacity of 1 matches the single put, and _ID is left
        // out.
        final ContentValues values = new ContentValues(1);
        values.put(CAUSE_ID, causeAffiliation.getCauseId());
        return values;
    }
}
