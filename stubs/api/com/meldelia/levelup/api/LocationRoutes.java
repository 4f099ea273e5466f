/*
 * A STAND-IN, not the real service: the web API stand-in's locations, their web links, the
 * categories and a merchant's loyalty.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Locations (all, or an app's merchants'), one location, its web links, the categories, and the
 * caller's loyalty at a merchant (progress = spend at the merchant modulo its loyalty goal).
 */
final class LocationRoutes {

    /**
     * Locations per page.
     */
    private static final int PAGE_SIZE = 10;

    /**
     * Hidden constructor.
     */
    private LocationRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("GET", "v15/locations", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.page(locations(call.api, null), PAGE_SIZE, call,
                        "v15/locations");
            }
        });
        api.route("GET", "v15/apps/(\\d+)/locations", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.page(locations(call.api, call.path.group(1)), PAGE_SIZE,
                        call, "v15/apps/" + call.path.group(1) + "/locations");
            }
        });
        api.route("GET", "v14/locations/(\\d+)", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.found(call.api.find("locations", "id", call.path.group(1)),
                        "Location not found.");
            }
        });
        api.route("GET", "v15/locations/(\\d+)/web_links", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                final JsonArray links = new JsonArray();
                for (final JsonElement link : call.api.table("web_links")) {
                    if (link.getAsJsonObject().get("location_id").getAsString()
                            .equals(call.path.group(1))) {
                        links.add(link);
                    }
                }
                return ApiStandIn.Reply.ok(links);
            }
        });
        api.route("GET", "v14/categories", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.ok(call.api.table("categories"));
            }
        });
        api.route("GET", "v15/merchants/(\\d+)/loyalty", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return loyalty(call);
            }
        });
    }

    /**
     * @param api the stand-in.
     * @param appId the app whose merchants' locations are listed, or null for all.
     * @return the locations, by id.
     */
    private static List<JsonElement> locations(final ApiStandIn api, final String appId) {
        final List<JsonElement> rows = new ArrayList<>();
        for (final JsonElement location : api.table("locations")) {
            final JsonObject merchant = api.find("merchants", "id",
                    location.getAsJsonObject().get("merchant_id").getAsString());
            if (null == appId || null != merchant && appId.equals(merchant.get("app_id")
                    .getAsString())) {
                rows.add(location);
            }
        }
        return rows;
    }

    /**
     * @param call the call.
     * @return {merchant_id, progress_percent} for the caller, or 404 for an unknown merchant.
     */
    private static ApiStandIn.Reply loyalty(final ApiStandIn.Call call) {
        final JsonObject merchant = call.api.find("merchants", "id", call.path.group(1));
        if (null == merchant) {
            return ApiStandIn.Reply.error(404, "Merchant not found.");
        }
        long spend = 0;
        for (final JsonElement row : call.api.table("loyalties")) {
            final JsonObject loyalty = row.getAsJsonObject();
            if (loyalty.get("user_id").getAsLong() == call.userId
                    && loyalty.get("merchant_id").equals(merchant.get("id"))) {
                spend += loyalty.getAsJsonObject("spend").get("amount").getAsLong();
            }
        }
        final long goal = merchant.getAsJsonObject("loyalty_goal").get("amount").getAsLong();
        final JsonObject answer = new JsonObject();
        answer.add("merchant_id", merchant.get("id"));
        answer.addProperty("progress_percent", spend % goal * 100 / goal);
        return ApiStandIn.Reply.ok(answer);
    }
}
