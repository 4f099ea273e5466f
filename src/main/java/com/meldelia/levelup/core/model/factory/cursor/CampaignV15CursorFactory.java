/*
 * Maps the cursor's current row to a CampaignV15 from its ID and name columns, in the same shape
 * as the campaign cursor factory but against the campaigns_v15 column set.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.storage.provider.CampaignV15Columns;

/**
 * Builds {@link CampaignV15} from rows of the campaigns_v15 table.
 */
public final class CampaignV15CursorFactory extends AbstractCursorModelFactory<CampaignV15> {

    /**
     * @param context the context.
     */
    public CampaignV15CursorFactory(final Context context) {
        super(context);
    }

    @Override
    public CampaignV15 from(final Cursor cursor) {
        // A NULL name stays null, while a NULL ID reads as 0.
        return new CampaignV15(CursorUtils.getLong(cursor, CampaignV15Columns.ID),
                CursorUtils.getString(cursor, CampaignV15Columns.NAME));
    }
}
