/*
 * Inserts an Order whose total is null through the content provider and checks that
 * OrderCursorFactory reads that column back as null rather than as a number.
 */
package com.meldelia.levelup.core.model.factory.cursor;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.storage.provider.OrderColumns;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cursor factories read a null optional column as null.
 */
@RunWith(RobolectricTestRunner.class)
public final class CursorFactoriesTest {

    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    @Test
    public void orderRowWithoutATotalReadsANullTotal() {
        resolver.insert(OrderColumns.getContentUri(context),
                OrderColumns.toContentValues(new Order("u-1", null)));
        try (Cursor c = first(OrderColumns.getContentUri(context))) {
            // Cursor numeric getters give 0 for SQL NULL, so this tells a missing total apart from
            // a zero one.
            assertNull(new OrderCursorFactory(context).from(c).getTotal());
        }
    }

    private Cursor first(final Uri uri) {
        // Sorted by _ID so the first row is the earliest insert; moveToFirst is asserted so an
        // empty result fails here, and the caller closes the cursor.
        final Cursor c = resolver.query(uri, null, null, null, BaseColumns._ID);
        assertTrue(c.moveToFirst());
        return c;
    }
}
