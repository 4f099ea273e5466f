package com.meldelia.levelup.core.storage.provider;

import android.content.Context;
import android.net.Uri;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Content URIs under the names some callers use.
 */
public final class LevelUpUris {

    /**
     * Hidden constructor.
     */
    private LevelUpUris() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param context used to look up the authority.
     * @return the content URI of the table.
     * @see CampaignColumns#getContentUri(Context)
     */
    public static Uri getCampaignUri(final Context context) {
        return CampaignColumns.getContentUri(context);
    }
}
