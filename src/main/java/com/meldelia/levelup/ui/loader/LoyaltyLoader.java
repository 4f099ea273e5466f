package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.factory.cursor.LoyaltyCursorFactory;
import com.meldelia.levelup.core.storage.provider.LoyaltyColumns;

/**
 * Loads a {@link Loyalty} from the ContentProvider.
 */
public class LoyaltyLoader extends CursorLoaderBase<Loyalty> {

    /**
     * Constructs a new {@code LoyaltyLoader} to load a single {@code Loyalty} from
     * the ContentProvider.
     *
     * @param context the context.
     * @param where the WHERE clause to apply to the query.
     * @param selectionArgs the WHERE clause arguments.
     */
    public LoyaltyLoader(final Context context, final String where, final String[] selectionArgs) {
        // Only the first row is used, so the where clause should match at most one loyalty record.
        super(context, LoyaltyColumns.getContentUri(context), where, selectionArgs, null);
    }

    @Override
    protected final Loyalty buildResult(final Cursor cursor) {
        return new LoyaltyCursorFactory(getContext()).from(cursor);
    }

}
