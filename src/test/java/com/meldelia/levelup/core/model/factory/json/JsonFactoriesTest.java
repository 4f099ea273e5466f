package com.meldelia.levelup.core.model.factory.json;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.content.Context;

import com.google.gson.JsonParseException;
import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.model.User;

import java.util.Collections;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The JSON factories read the API's snake_case keys, in object and list form.
 */
@RunWith(RobolectricTestRunner.class)
public final class JsonFactoriesTest {

    @Test
    public void orgJsonFamilyReadsObjectsListsAndOptionalFields() throws JSONException {
        final User user = new UserJsonFactory().from(new JSONObject("{\"id\": 7,"
                + " \"born_at\": \"1990-01-02\", \"connected_to_facebook\": true,"
                + " \"custom_attributes\": {\"shirt\": \"L\"}, \"debit_card_only\": true,"
                + " \"email\": \"a@b.c\", \"first_name\": \"Ann\", \"last_name\": \"Lee\","
                + " \"gender\": \"female\", \"global_credit\": {\"amount\": 150},"
                + " \"merchants_visited_count\": 3, \"orders_count\": 4,"
                + " \"terms_accepted_at\": \"2014-01-01\", \"total_savings\": {\"amount\": 500}}"));
        assertEquals(Long.valueOf(7), user.getId());
        assertEquals("1990-01-02", user.getBornAt());
        assertTrue(user.isConnectedToFacebook() && user.isDebitCardOnly());
        assertEquals(Collections.singletonMap("shirt", "L"), user.getCustomAttributes());
        assertEquals("a@b.c Ann Lee", user.getEmail() + " " + user.getFirstName() + " "
                + user.getLastName());
        assertEquals(User.Gender.FEMALE, user.getGender());
        assertEquals(150, user.getGlobalCredit().getAmount());
        assertEquals(500, user.getTotalSavings().getAmount());
        assertEquals(3, user.getMerchantsVisitedCount());
        assertEquals(4, user.getOrdersCount());
        assertEquals("2014-01-01", user.getTermsAcceptedAt());

        final User bare = new UserJsonFactory().from(new JSONObject("{\"email\": \"a@b.c\"}"));
        assertNull(bare.getId());
        assertNull(bare.getGender());
        assertNull(bare.getGlobalCredit());
        assertNull(bare.getCustomAttributes());
        assertFalse(bare.isDebitCardOnly());

        final List<com.meldelia.levelup.core.model.Order> orders = new OrderJsonFactory()
                .fromList(new JSONArray("[{\"uuid\": \"u1\"}, {\"uuid\": \"u2\"}]"));
        assertEquals("u1", orders.get(0).getUuid());
        assertEquals("u2", orders.get(1).getUuid());

        // The claim's value is optional; the registration flow null-checks it.
        final Context context = RuntimeEnvironment.getApplication();
        assertEquals("$1.50", new ClaimJsonFactory().from(new JSONObject(
                "{\"value\": {\"amount\": 150}}")).getValue()
                .getFormattedAmountWithCurrencySymbol(context));
        assertEquals("$5", new ClaimJsonFactory().from(new JSONObject(
                "{\"value\": {\"amount\": 500}}")).getValue()
                .getFormattedAmountWithCurrencySymbol(context));
        assertNull(new ClaimJsonFactory().from(new JSONObject("{}")).getValue());

        try {
            new OrderJsonFactory().from(new JSONObject("{\"id\": 1}"));
            fail("an order without uuid must not parse");
        } catch (final JSONException expected) {
            // The worker turns this into a parse error.
        }
    }

    @Test
    public void gsonFamilyReadsTextWithNestedListsAndEnums() {
        final PermissionsRequest request = new PermissionsRequestJsonFactory().from("{\"id\": 9,"
                + " \"app_id\": 42, \"state\": \"pending\", \"accept_text\": \"Yes\","
                + " \"reject_text\": \"No\", \"description\": \"Wants\", \"permissions\":"
                + " [{\"description\": \"Create orders\", \"keyname\": \"create_orders\"}]}");
        assertEquals(9, request.getId());
        assertEquals(42, request.getAppId());
        assertEquals(PermissionsRequest.State.PENDING, request.getState());
        assertEquals("Yes No Wants", request.getAcceptText() + " " + request.getRejectText() + " "
                + request.getDescription());
        assertEquals("create_orders", request.getPermissions().get(0).getKeyname());
        assertEquals("Create orders", request.getPermissions().get(0).getDescription());

        final AppConstants constants = new AppConstantsJsonFactory().from("{\"id\": 3,"
                + " \"name\": \"Cafe\", \"display_merchant_ids\": [1, 2],"
                + " \"online_order_url\": \"http://localhost/o\", \"menu_url\": \"http://m\"}");
        assertEquals(3, constants.getId());
        assertArrayEquals(new int[] { 1, 2 }, constants.getDisplayMerchantIds());
        assertEquals("http://localhost/o", constants.getOnlineOrderUrl());
        assertEquals("http://m", constants.getMenuUrl());
        assertNull(constants.getImageUrl());

        assertNull(new AppJsonFactory().from("{\"id\": 1, \"name\": \"A\"}").getImageUrl());
        assertEquals("http://i", new AppJsonFactory().from("{\"image_url\": \"http://i\"}")
                .getImageUrl());
        try {
            new PermissionsRequestJsonFactory().from("{\"id\": [");
            fail("malformed text must not parse");
        } catch (final JsonParseException expected) {
            // The callbacks wrap this in a ResponseParseException.
        }
    }
}
