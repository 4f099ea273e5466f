package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The campaigns table under the name its callers use; see {@link CampaignColumns}.
 */
public final class CampaignContract {

    /**
     * Hidden constructor.
     */
    private CampaignContract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see CampaignColumns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return CampaignColumns.getContentUri(context);
    }

    /**
     * @param campaign the value to store.
     * @return its content values.
     * @see CampaignColumns#toContentValues(Campaign)
     */
    public static ContentValues toContentValues(final Campaign campaign) {
        return CampaignColumns.toContentValues(campaign);
    }
}
