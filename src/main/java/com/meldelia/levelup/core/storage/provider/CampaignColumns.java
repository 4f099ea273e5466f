package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.Campaign;

/**
 * {@link BaseColumns} for campaigns.
 */
public final class CampaignColumns implements BaseColumns {

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "campaigns";

    /**
     * Long; the server side ID.
     */
    public static final String ID = "id";

    /**
     * String; the name.
     */
    public static final String NAME = "name";

    /**
     * @param context used to look up the authority.
     * @return the content URI of this table.
     */
    public static Uri getContentUri(final Context context) {
        return BaseLevelUpProvider.getBaseUri(context).buildUpon().appendPath(TABLE_NAME).build();
    }

    /**
     * @param campaign the model to store.
     * @return its {@link ContentValues}.
     */
    public static ContentValues toContentValues(final Campaign campaign) {
        // Capacity 2 holds the two columns set below. The server id goes in id, while SQLite
        // assigns _id.
        final ContentValues values = new ContentValues(2);
        values.put(ID, campaign.getId());
        values.put(NAME, campaign.getName());
        return values;
    }
}
