/*
 * A STAND-IN, not the real service: the web API stand-in's v15 campaigns, the caller's progress
 * in a visit-based campaign, and the caller's orders with their interstitials.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Campaigns (v15), the caller's user state in a visit-based campaign (counted from the caller's
 * orders at the campaign's merchant), the caller's orders (paged, or one by UUID) and an order's
 * interstitial.
 */
final class RewardsRoutes {

    /**
     * Orders per page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Hidden constructor.
     */
    private RewardsRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("GET", "v15/campaigns/(\\d+)", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.found(call.api.find("campaigns", "id", call.path.group(1)),
                        "No such campaign.");
            }
        });
        api.route("GET", "v15/campaigns/(\\d+)/user_state", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return userState(call);
            }
        });
        api.route("GET", "v15/apps/orders", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.page(orders(call), PAGE_SIZE, call, "v15/apps/orders");
            }
        });
        api.route("GET", "v15/orders/([^/]+)", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.found(order(call), "No such order.");
            }
        });
        api.route("GET", "v15/orders/([^/]+)/interstitial", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                final JsonObject order = order(call);
                return ApiStandIn.Reply.found(null == order ? null
                        : order.getAsJsonObject("interstitial"), "This order has no interstitial.");
            }
        });
    }

    /**
     * @param call the call.
     * @return the caller's orders, in table order.
     */
    private static List<JsonElement> orders(final ApiStandIn.Call call) {
        final List<JsonElement> rows = new ArrayList<>();
        for (final JsonElement order : call.api.table("orders")) {
            if (order.getAsJsonObject().get("user_id").getAsLong() == call.userId) {
                rows.add(order);
            }
        }
        return rows;
    }

    /**
     * @param call a call whose first path group is an order's UUID.
     * @return the caller's order of that UUID, or null.
     */
    private static JsonObject order(final ApiStandIn.Call call) {
        for (final JsonElement order : orders(call)) {
            if (order.getAsJsonObject().get("uuid").getAsString().equals(call.path.group(1))) {
                return order.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * @param call GET v15 campaigns/{id}/user_state.
     * @return the caller's progress: one visit per order at the campaign's merchant, a reward
     *         every visits_per_reward visits; 404 for a campaign that is not visit-based.
     */
    private static ApiStandIn.Reply userState(final ApiStandIn.Call call) {
        final JsonObject campaign = call.api.find("campaigns", "id", call.path.group(1));
        if (null == campaign || !campaign.has("visits_per_reward")) {
            return ApiStandIn.Reply.error(404, "No such visit-based campaign.");
        }
        final int perReward = campaign.get("visits_per_reward").getAsInt();
        int visits = 0;
        for (final JsonElement order : orders(call)) {
            if (order.getAsJsonObject().get("merchant_id").equals(campaign.get("merchant_id"))) {
                visits++;
            }
        }
        final int cycle = visits % perReward;
        final JsonObject state = new JsonObject();
        state.add("campaign_id", campaign.get("id"));
        state.addProperty("current_cycle_percent_complete", 100.0 * cycle / perReward);
        state.addProperty("current_cycle_visit_number", cycle);
        state.addProperty("num_qualified_visits", visits);
        state.addProperty("num_visits_from_next_reward", perReward - cycle);
        state.addProperty("visit_number_of_next_reward", visits - cycle + perReward);
        return ApiStandIn.Reply.ok(state);
    }
}
