/*
 * Maps an order JSON object to an Order from its uuid and total.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Order;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Order} from the API's JSON.
 */
public final class OrderJsonFactory extends AbstractJsonModelFactory<Order> {

    @Override
    public Order from(final JSONObject json) throws JSONException {
        // getString throws JSONException when "uuid" is absent, and the total goes through
        // optMonetaryValue.
        return new Order(json.getString("uuid"), optMonetaryValue(json, "total"));
    }
}
