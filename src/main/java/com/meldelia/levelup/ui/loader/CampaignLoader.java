package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.model.factory.cursor.CampaignCursorFactory;
import com.meldelia.levelup.core.storage.provider.CampaignColumns;

import java.util.Locale;

/**
 * Loads a {@link Campaign} from the content provider.
 */
public final class CampaignLoader extends CursorLoaderBase<Campaign> {

    @Override
    protected Campaign buildResult(final Cursor cursor) {
        return new CampaignCursorFactory(getContext()).from(cursor);
    }

    /**
     * Constructs a new {@code CampaignLoader}.
     *
     * @param context the context.
     * @param id its numeric id.
     */
    public CampaignLoader(final Context context, final long id) {
        // Selects by id with a bound argument; Locale.US keeps the column name formatting
        // independent of the device locale.
        super(context, CampaignColumns.getContentUri(context), String.format(Locale.US, "%s = ?",
                "id"), new String[] { Long.toString(id) }, null);
    }

}
