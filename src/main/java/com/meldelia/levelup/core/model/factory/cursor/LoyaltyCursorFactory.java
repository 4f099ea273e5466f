/*
 * Builds a Loyalty from the cursor's current row, pairing a merchant ID with that merchant's
 * progress percent.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.storage.provider.LoyaltyColumns;

/**
 * Builds {@link Loyalty} from rows of the loyalties table.
 */
public final class LoyaltyCursorFactory extends AbstractCursorModelFactory<Loyalty> {

    /**
     * @param context the context.
     */
    public LoyaltyCursorFactory(final Context context) {
        super(context);
    }

    @Override
    public Loyalty from(final Cursor cursor) {
        // The percent is read as a long and narrowed to int, so a stored 75 gives 75; NULL reads
        // as 0.
        return new Loyalty(CursorUtils.getLong(cursor, LoyaltyColumns.MERCHANT_ID),
                (int) CursorUtils.getLong(cursor, LoyaltyColumns.PROGRESS_PERCENT));
    }
}
