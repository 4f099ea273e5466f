package com.meldelia.levelup.core.model.factory.cursor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.storage.provider.AppConstantsContract;
import com.meldelia.levelup.core.storage.provider.CampaignContract;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;
import com.meldelia.levelup.core.storage.provider.CreditCardContract;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.core.storage.provider.LoyaltyColumns;
import com.meldelia.levelup.core.storage.provider.OrderColumns;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The cursor factories read back what the provider stored, row by row.
 */
@RunWith(RobolectricTestRunner.class)
public final class CursorFactoriesTest {

    private Context context;
    private ContentResolver resolver;

    @Before
    public void setUp() {
        context = RuntimeEnvironment.getApplication();
        resolver = context.getContentResolver();
        TestSession.provider();
    }

    @Test
    public void modelsStoredThroughTheirContractsReadBackEqual() {
        final AppConstants constants = new AppConstants("ad", "desc", new int[] { 4, 5 }, 3,
                "img", "ios", "menu", "name", "order", "win");
        resolver.insert(AppConstantsContract.getContentUri(context),
                AppConstantsContract.toContentValues(constants));
        try (Cursor c = first(AppConstantsContract.getContentUri(context))) {
            assertEquals(constants, new AppConstantsCursorFactory(context).from(c));
        }
        resolver.insert(CampaignContract.getContentUri(context),
                CampaignContract.toContentValues(new Campaign(12, "Spring")));
        try (Cursor c = first(CampaignContract.getContentUri(context))) {
            assertEquals(new Campaign(12, "Spring"), new CampaignCursorFactory(context).from(c));
        }
        resolver.insert(OrderColumns.getContentUri(context),
                OrderColumns.toContentValues(new Order("u-1", new MonetaryValue(150))));
        try (Cursor c = first(OrderColumns.getContentUri(context))) {
            assertEquals(new Order("u-1", new MonetaryValue(150)),
                    new OrderCursorFactory(context).from(c));
        }
    }

    @Test
    public void rowsOfEveryColumnReadIntoLists() {
        final Uri locations = LocationColumns.getContentUri(context);
        resolver.insert(locations, location(1, 10, 42.1, -71.2));
        resolver.insert(locations, location(2, 20, 40.7, -74.0));
        try (Cursor c = first(locations)) {
            final List<Location> list = new LocationCursorFactory(context).fromList(c);
            assertEquals(new Location(1, 42.1, -71.2, 10, null, null), list.get(0));
            assertEquals(new Location(2, 40.7, -74.0, 20, null, null), list.get(1));
        }

        final Uri cards = CreditCardContract.getContentUri(context);
        for (final long id : new long[] { 5, 6 }) {
            final ContentValues card = CreditCardContract.getDefaultFlagValues(false);
            card.put(CreditCardColumns.ID, id);
            resolver.insert(cards, card);
        }
        resolver.update(cards, CreditCardContract.getDefaultFlagValues(true), "id = ?",
                new String[] { "6" });
        try (Cursor c = first(cards)) {
            final List<CreditCard> list = new CreditCardCursorFactory(context).fromList(c);
            assertEquals(new CreditCard(false, 5), list.get(0));
            assertEquals(new CreditCard(true, 6), list.get(1));
        }

        final ContentValues loyalty = new ContentValues();
        loyalty.put(LoyaltyColumns.MERCHANT_ID, 77L);
        resolver.insert(LoyaltyColumns.getContentUri(context), loyalty);
        try (Cursor c = first(LoyaltyColumns.getContentUri(context))) {
            assertEquals(77, new LoyaltyCursorFactory(context).from(c).getMerchantId());
        }
    }

    private Cursor first(final Uri uri) {
        final Cursor c = resolver.query(uri, null, null, null, BaseColumns._ID);
        assertTrue(c.moveToFirst());
        return c;
    }

    private static ContentValues location(final long id, final long merchantId,
            final double latitude, final double longitude) {
        final ContentValues values = new ContentValues();
        values.put(LocationColumns.ID, id);
        values.put(LocationColumns.MERCHANT_ID, merchantId);
        values.put(LocationColumns.LATITUDE, latitude);
        values.put(LocationColumns.LONGITUDE, longitude);
        return values;
    }
}
