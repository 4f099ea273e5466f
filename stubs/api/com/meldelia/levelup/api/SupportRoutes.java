/*
 * A STAND-IN, not the real service: the web API stand-in's routes for online ordering's
 * downgraded access tokens, support tickets and the caller's credit cards.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * POST v15/access_tokens/downgrades, POST v15/support_tickets, and GET v15/credit_cards: the
 * list.
 */
final class SupportRoutes {

    /**
     * Hidden constructor.
     */
    private SupportRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("POST", "v15/access_tokens/downgrades", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return downgrade(call);
            }
        });
        api.route("POST", "v15/support_tickets", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                final JsonElement body = call.body.getAsJsonObject("support_ticket").get("body");
                if (null == body || body.getAsString().trim().isEmpty()) {
                    return ApiStandIn.Reply.error(422, "Body can't be blank.");
                }
                final JsonObject ticket = new JsonObject();
                ticket.addProperty("id", call.api.table("support_tickets").size() + 1);
                ticket.add("body", body);
                final JsonObject answer = ticket.deepCopy();
                ticket.addProperty("user_id", call.userId);
                call.api.table("support_tickets").add(ticket);
                return ApiStandIn.Reply.ok(answer);
            }
        });
        api.route("GET", "v15/credit_cards", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                final JsonArray cards = new JsonArray();
                for (final JsonElement row : call.api.table("credit_cards")) {
                    if (row.getAsJsonObject().get("user_id").getAsLong() == call.userId) {
                        cards.add(publicCard(row.getAsJsonObject()));
                    }
                }
                return ApiStandIn.Reply.ok(cards);
            }
        });
    }

    /**
     * @param call POST v15 access_tokens/downgrades, {"access_token": {"permission_keynames"}}.
     * @return a new token of the caller that holds only those permissions.
     */
    private static ApiStandIn.Reply downgrade(final ApiStandIn.Call call) {
        final JsonArray keynames = call.body.getAsJsonObject("access_token")
                .getAsJsonArray("permission_keynames");
        final JsonObject token = new JsonObject();
        token.addProperty("access_token", call.api.issueToken(call.userId));
        token.addProperty("user_id", call.userId);
        token.add("merchant_id", JsonNull.INSTANCE);
        final JsonObject row = token.deepCopy();
        row.add("permission_keynames", keynames);
        call.api.table("downgraded_tokens").add(row);
        return ApiStandIn.Reply.ok(token);
    }

    /**
     * @param card a stored card.
     * @return {"id", "default_card"} of it.
     */
    private static JsonObject publicCard(final JsonObject card) {
        final JsonObject answer = new JsonObject();
        answer.add("id", card.get("id"));
        answer.add("default_card", card.get("default_card"));
        return answer;
    }
}
