package com.meldelia.levelup.ui.callback;

import android.content.ContentValues;
import android.content.Context;

import com.meldelia.levelup.core.model.CategoriesList;
import com.meldelia.levelup.core.model.Category;
import com.meldelia.levelup.core.storage.provider.CategoryColumns;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;

/**
 * Stores the categories that a {@link CategoriesCacheCallback} parsed, each by its id.
 */
/* package */ final class CategoriesCacheTask implements Runnable {

    /**
     * The application context.
     */
    private final Context context;

    /**
     * The categories.
     */
    private final CategoriesList categories;

    /**
     * @param callback the callback that parsed the categories.
     * @param context a context.
     * @param categories the categories.
     */
    /* package */ CategoriesCacheTask(final CategoriesCacheCallback callback,
            final Context context, final CategoriesList categories) {
        // Keeps the application context, so a task that outlives its activity holds no reference
        // to it.
        this.context = context.getApplicationContext();
        this.categories = categories;
    }

    @Override
    public void run() {
        // Writes one insertOrUpdate per category, not a batch. Nothing is deleted, so stored
        // categories missing from this list stay stored.
        for (final Category category : this.categories) {
            final ContentValues values = new ContentValues(2);
            values.put(CategoryColumns.ID, category.getId());
            values.put(CategoryColumns.NAME, category.getName());
            ContentProviderUtils.insertOrUpdate(this.context,
                    CategoryColumns.getContentUri(this.context), values, CategoryColumns.ID);
        }
    }
}
