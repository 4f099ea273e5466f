/*
 * Builds a Campaign from the cursor's current row, pairing the ID with the name; the base class's
 * fromList calls it once per row.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.storage.provider.CampaignColumns;

/**
 * Builds {@link Campaign} from rows of the campaigns table.
 */
public final class CampaignCursorFactory extends AbstractCursorModelFactory<Campaign> {

    /**
     * @param context the context.
     */
    public CampaignCursorFactory(final Context context) {
        super(context);
    }

    @Override
    public Campaign from(final Cursor cursor) {
        // A NULL ID reads as 0, and a missing column throws IllegalArgumentException.
        return new Campaign(CursorUtils.getLong(cursor, CampaignColumns.ID),
                CursorUtils.getString(cursor, CampaignColumns.NAME));
    }
}
