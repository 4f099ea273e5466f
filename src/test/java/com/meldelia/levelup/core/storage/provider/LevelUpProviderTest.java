/*
 * Exercises the LevelUp content provider through the application's ContentResolver, one concern
 * per test. The URI test inserts, queries, types and deletes a row in each of twenty tables; the
 * others check ContentProviderUtils.insertOrUpdate keyed on the id column, values that read back
 * plainly through the resolver but are stored differently in the database file, change
 * notifications to table observers, and the distance filter of LocationContract.queryNearby. The
 * count helper reads a cursor's size and closes it, so every query passed to it is consumed.
 */
package com.meldelia.levelup.core.storage.provider;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.ContentProviderOperation;
import android.content.ContentResolver;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.database.ContentObserver;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.AccessToken;
import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.model.User;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The provider, through a real ContentResolver: every URI, upserts, encryption, notification.
 */
@RunWith(RobolectricTestRunner.class)
public final class LevelUpProviderTest {

    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
    }

    @Test
    public void everyTableAnswersItsTableAndItemUris() {
        final List<Uri> tables = Arrays.asList(PreferenceColumns.getContentUri(context),
                OauthColumns.getContentUri(context), UserColumns.getContentUri(context),
                CampaignColumns.getContentUri(context), LocationColumns.getContentUri(context),
                LoyaltyColumns.getContentUri(context), ClaimColumns.getContentUri(context),
                CreditCardColumns.getContentUri(context), ScanColumns.getContentUri(context),
                OrderColumns.getContentUri(context), CauseAffiliationColumns.getContentUri(context),
                CategoryColumns.getContentUri(context), PaymentTokenColumns.getContentUri(context),
                LastUpdateColumns.getContentUri(context), AppColumns.getContentUri(context),
                CampaignV15Columns.getContentUri(context), UserStateColumns.getContentUri(context),
                WebLinkColumns.getContentUri(context), AppConstantsColumns.getContentUri(context),
                PushPaymentTokenContract.getContentUri(context));
        for (final Uri table : tables) {
            final ContentValues values = new ContentValues();
            // Only _id is supplied, so every table must accept a row whose other columns are all
            // absent.
            values.put(BaseColumns._ID, 7);
            final Uri item = resolver.insert(table, values);
            // The returned URI must carry the supplied id 7 appended to the table URI.
            assertEquals(ContentUris.withAppendedId(table, 7), item);
            assertEquals(1, count(resolver.query(table, null, null, null, null)));
            assertEquals(1, count(resolver.query(item, null, null, null, null)));
            // Id 8 was never inserted, so the item URI must filter by id rather than return the
            // whole table.
            assertEquals(0, count(resolver.query(ContentUris.withAppendedId(table, 8), null, null,
                    null, null)));
            assertTrue(resolver.getType(table).startsWith("vnd.android.cursor.dir/vnd.levelup."));
            assertTrue(resolver.getType(item).startsWith("vnd.android.cursor.item/vnd.levelup."));
            // A delete count of 1 shows the item URI removes only that row.
            assertEquals(1, resolver.delete(item, null, null));
        }
    }

    @Test
    public void upsertsReplaceTheRowWithTheSameId() {
        final Uri users = UserColumns.getContentUri(context);
        ContentProviderUtils.insertOrUpdate(context, users,
                UserColumns.toContentValues(user(5L, "a")), "id");
        ContentProviderUtils.insertOrUpdate(context, users,
                UserColumns.toContentValues(user(5L, "b")), "id");
        // The first two upserts share id 5, so the second replaces the first; the null id matches
        // no row and inserts, giving 2 rows, only one of them with id 5 and email b.
        ContentProviderUtils.insertOrUpdate(context, users,
                UserColumns.toContentValues(user(null, "c")), "id");
        assertEquals(2, count(resolver.query(users, null, null, null, null)));
        assertEquals(1, count(resolver.query(users, null, "id = ? AND email = ?",
                new String[] { "5", "b" }, null)));
    }

    @Test
    public void secretsAreStoredEncryptedAndReadBackPlain() {
        final Uri oauths = OauthColumns.getContentUri(context);
        // The token is written as plain text through the resolver and must read back unchanged,
        // while the raw check below shows it is stored otherwise.
        resolver.insert(oauths, OauthColumns.toContentValues(new AccessToken("secret", null, 5)));
        try (Cursor c = resolver.query(oauths, null, null, null, null)) {
            c.moveToFirst();
            assertEquals("secret", c.getString(c.getColumnIndexOrThrow(OauthColumns.OAUTH_TOKEN)));
        }
        // The _count projection yields one row holding the number of rows, 1 here.
        try (Cursor c = resolver.query(oauths, new String[] { "_count" }, null, null, null)) {
            c.moveToFirst();
            assertEquals(1, c.getInt(c.getColumnIndexOrThrow("_count")));
        }

        final Uri tokens = PaymentTokenColumns.getContentUri(context);
        for (final String data : new String[] { "t1", "t2" }) {
            final ArrayList<ContentProviderOperation> batch = new ArrayList<>();
            // Each batch deletes every payment token before inserting one, so after the two passes
            // only t2 remains.
            batch.add(ContentProviderOperation.newDelete(tokens).build());
            batch.add(ContentProviderOperation.newInsert(tokens)
                    .withValues(PaymentTokenColumns.toContentValues(new PaymentToken(data)))
                    .build());
            ContentProviderBatchUtils.applyBatch(context, tokens.getAuthority(), batch);
        }
        try (Cursor c = resolver.query(tokens, null, null, null, null)) {
            assertEquals(1, c.getCount());
            c.moveToFirst();
            assertEquals("t2", c.getString(c.getColumnIndexOrThrow(PaymentTokenColumns.DATA)));
        }

        // Opened read-only from the database file, going around the provider, to see the stored
        // values.
        try (SQLiteDatabase db = SQLiteDatabase.openDatabase(context.getDatabasePath(
                BaseLevelUpProvider.DATABASE_NAME).getPath(), null, SQLiteDatabase.OPEN_READONLY);
                Cursor raw = db.rawQuery("SELECT oauth_token, data FROM oauths, payment_tokens",
                        null)) {
            // Each table holds one row, so the cross join has 1 x 1 = 1 row pairing the stored
            // token and the stored data.
            raw.moveToFirst();
            assertNotNull(raw.getString(0));
            assertNotEquals("secret", raw.getString(0));
            assertNotEquals("t2", raw.getString(1));
        }
    }

    @Test
    public void writesNotifyObserversOfTheTable() {
        final List<Uri> changes = new ArrayList<>();
        final Uri campaigns = CampaignColumns.getContentUri(context);
        // notifyForDescendants is true, so changes to item URIs under the table are reported too;
        // with a null handler onChange is called directly rather than posted to a looper.
        resolver.registerContentObserver(campaigns, true, new ContentObserver(null) {
            @Override
            public void onChange(final boolean selfChange, final Uri uri) {
                changes.add(uri);
            }
        });
        ContentProviderUtils.insertOrUpdate(context, campaigns,
                CampaignColumns.toContentValues(
                        new com.meldelia.levelup.core.model.Campaign(1, null)),
                "id");
        assertTrue(changes.contains(campaigns));
    }

    @Test
    public void nearbyQueryKeepsOnlyLocationsInTheBox() {
        final Uri uri = LocationColumns.getContentUri(context);
        // All three share a longitude; the second point lies 0.05 degrees of latitude north, about
        // 5.6 km or 3.5 miles, and the third 1 degree north, about 111 km or 69 miles.
        for (final double[] point : new double[][] { { 42.0, -71.0 }, { 42.05, -71.0 },
            { 43.0, -71.0 } }) {
            final ContentValues values = new ContentValues();
            values.put(LocationColumns.LATITUDE, point[0]);
            values.put(LocationColumns.LONGITUDE, point[1]);
            values.put(LocationColumns.MERCHANT_ID, 1);
            resolver.insert(uri, values);
        }
        // Whether the radius is in kilometres or miles, 1 keeps only the centre point, 8 adds the
        // second and 128 takes all three.
        assertEquals(1, count(LocationContract.queryNearby(resolver, uri, 42.0, -71.0, 1.0, null,
                null, null, null)));
        // Every row has merchant_id 1, so the extra selection removes nothing and the count of 2
        // comes from distance alone.
        assertEquals(2, count(LocationContract.queryNearby(resolver, uri, 42.0, -71.0, 8.0, null,
                "merchant_id = ?", new String[] { "1" }, null)));
        assertEquals(3, count(LocationContract.queryNearby(resolver, uri, 42.0, -71.0, 128.0,
                null, null, null, null)));
    }

    private static int count(final Cursor cursor) {
        try (Cursor c = cursor) {
            return c.getCount();
        }
    }

    private static User user(final Long id, final String email) {
        // Positional arguments: email is the fifth and id the ninth; all others are null, false or
        // 0.
        return new User(null, false, null, false, email, null, null, null, id, null, 0, 0, null,
                null);
    }
}
