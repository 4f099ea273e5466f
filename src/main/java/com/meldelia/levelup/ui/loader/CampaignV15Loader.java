package com.meldelia.levelup.ui.loader;

import android.content.Context;
import android.database.Cursor;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.factory.cursor.CampaignV15CursorFactory;
import com.meldelia.levelup.core.storage.provider.CampaignV15Columns;
import com.meldelia.levelup.core.util.CoreUtils;

/**
 * Loads a {@link CampaignV15} from the content provider.
 */
public final class CampaignV15Loader extends CursorLoaderBase<CampaignV15> {

    @Override
    protected CampaignV15 buildResult(final Cursor cursor) {
        // The factory needs a non-null context, so the context is checked first.
        return new CampaignV15CursorFactory(CoreUtils.nonNull(getContext()))
                .from(cursor);
    }

    /**
     * Constructs a new {@code CampaignV15Loader}.
     *
     * @param context the context.
     * @param id its numeric id.
     */
    public CampaignV15Loader(final Context context, final long id) {
        // Same id selection as CampaignLoader, with the id bound as an argument.
        super(context, CampaignV15Columns.getContentUri(context), CoreUtils.format("%s = ?", "id"),
                new String[] { Long.toString(id) }, null);
    }

}
