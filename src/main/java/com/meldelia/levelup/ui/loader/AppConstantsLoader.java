package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.model.factory.cursor.AppConstantsCursorFactory;
import com.meldelia.levelup.core.storage.provider.AppConstantsColumns;

/**
 * Loads the {@link AppConstants} from the content provider.
 */
public final class AppConstantsLoader extends
        CursorLoaderBase<AppConstants> {

    @Override
    protected AppConstants buildResult(final Cursor cursor) {
        // A single AppConstants row is built from the first row of the cursor.
        return new AppConstantsCursorFactory(getContext()).from(cursor);
    }

    /**
     * Constructs a new {@code AppConstantsLoader}.
     *
     * @param context the context.
     */
    public AppConstantsLoader(final Context context) {
        // No filter and no sort: every stored constants row is queried and only the first is used.
        super(context, AppConstantsColumns.getContentUri(context), null, null, null);
    }

}
