package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * The v15 campaigns table under the name its callers use; see {@link CampaignV15Columns}.
 */
public final class CampaignV15Contract {

    /**
     * Hidden constructor.
     */
    private CampaignV15Contract() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see CampaignV15Columns#getContentUri(Context)
     */
    public static Uri getContentUri(final Context context) {
        return CampaignV15Columns.getContentUri(context);
    }

    /**
     * @param campaignV15 the value to store.
     * @return its content values.
     * @see CampaignV15Columns#toContentValues(CampaignV15)
     */
    public static ContentValues toContentValues(final CampaignV15 campaignV15) {
        return CampaignV15Columns.toContentValues(campaignV15);
    }
}
