package com.meldelia.levelup.core.model.factory.json;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import com.meldelia.levelup.core.model.User;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The JSON factories read a missing optional field as null and refuse bad input.
 */
@RunWith(RobolectricTestRunner.class)
public final class JsonFactoriesTest {

    @Test
    public void missingOptionalFieldsReadNullAndBadInputDoesNotParse() throws JSONException {
        // Only the email is present; the absent id, gender, credit and attributes must read as
        // null, not as defaults.
        final User bare = new UserJsonFactory().from(new JSONObject("{\"email\": \"a@b.c\"}"));
        assertNull(bare.getId());
        assertNull(bare.getGender());
        assertNull(bare.getGlobalCredit());
        assertNull(bare.getCustomAttributes());

        try {
            // The uuid is required; without it the factory throws instead of building an order.
            new OrderJsonFactory().from(new JSONObject("{\"id\": 1}"));
            fail("an order without uuid must not parse");
        } catch (final JSONException expected) {
            // The worker turns this into a parse error.
        }
    }
}
