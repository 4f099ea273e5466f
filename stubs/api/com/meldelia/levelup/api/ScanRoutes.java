/*
 * A STAND-IN, not the real service: the web API stand-in's claim of a scanned code.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * POST v15/codes/{code}/claims: the caller claims the campaign whose "code" was scanned.
 */
final class ScanRoutes {

    /**
     * Hidden constructor.
     */
    private ScanRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("POST", "v15/codes/([^/]+)/claims", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return claim(call);
            }
        });
    }

    /**
     * Records the claim (a "claims" row) and adds the campaign's value to the user's credit.
     *
     * @param call the call.
     * @return {"value": {"amount"}}; 404 for an unknown code, 422 when already claimed.
     */
    private static ApiStandIn.Reply claim(final ApiStandIn.Call call) {
        final JsonObject campaign = call.api.find("campaigns", "code", call.path.group(1));
        if (null == campaign) {
            return ApiStandIn.Reply.error(404, "This code is not an offer.");
        }
        if (!claimOnce(call.api, campaign, call.userId)) {
            return ApiStandIn.Reply.error(422, "You have already claimed this offer.");
        }
        final long amount = campaign.getAsJsonObject("value").get("amount").getAsLong();
        final JsonObject credit = call.user().getAsJsonObject("global_credit");
        credit.addProperty("amount", credit.get("amount").getAsLong() + amount);
        final JsonObject answer = new JsonObject();
        answer.add("value", campaign.get("value").deepCopy());
        return ApiStandIn.Reply.ok(answer);
    }

    /**
     * Adds a "claims" row for the campaign and user unless one is there.
     *
     * @param api the stand-in.
     * @param campaign the campaign.
     * @param userId the user's id.
     * @return false when the user had already claimed the campaign.
     */
    static boolean claimOnce(final ApiStandIn api, final JsonObject campaign, final long userId) {
        final long campaignId = campaign.get("id").getAsLong();
        for (final JsonElement row : api.table("claims")) {
            if (row.getAsJsonObject().get("campaign_id").getAsLong() == campaignId
                    && row.getAsJsonObject().get("user_id").getAsLong() == userId) {
                return false;
            }
        }
        final JsonObject claim = new JsonObject();
        claim.addProperty("campaign_id", campaignId);
        claim.addProperty("user_id", userId);
        api.table("claims").add(claim);
        return true;
    }
}
