/*
 * A STAND-IN, not the real service: the web API stand-in's pay screen routes.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonObject;

import java.util.Locale;
import java.util.UUID;

/**
 * The app constants (GET v15/white_label_apps/{id}) and the caller's payment token
 * (GET v15/payment_token).
 */
final class PayRoutes {

    /**
     * Hidden constructor.
     */
    private PayRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("GET", "v15/white_label_apps/(\\d+)", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.found(call.api.find("white_label_apps", "id",
                        call.path.group(1)), "No app " + call.path.group(1) + ".");
            }
        });
        api.route("GET", "v15/payment_token", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return paymentToken(call);
            }
        });
    }

    /**
     * The caller's payment token: the stored one, else a new one when the user has a credit card
     * (table credit_cards, by user_id), else 404 with the reason.
     *
     * @param call the call.
     * @return {"data": ...} or the 404.
     */
    private static ApiStandIn.Reply paymentToken(final ApiStandIn.Call call) {
        final String userId = String.valueOf(call.userId);
        JsonObject token = call.api.find("payment_tokens", "user_id", userId);
        if (null == token && null != call.api.find("credit_cards", "user_id", userId)) {
            token = new JsonObject();
            token.addProperty("user_id", call.userId);
            token.addProperty("data", String.format(Locale.US, "LU02%09d%S", call.userId,
                    UUID.randomUUID().toString().substring(0, 8)));
            call.api.table("payment_tokens").add(token);
        }
        if (null == token) {
            return ApiStandIn.Reply.error(404, "Add a payment card to pay with LevelUp.");
        }
        final JsonObject answer = new JsonObject();
        answer.add("data", token.get("data"));
        return ApiStandIn.Reply.ok(answer);
    }
}
