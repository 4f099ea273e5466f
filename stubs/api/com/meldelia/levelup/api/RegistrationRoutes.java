/*
 * A STAND-IN, not the real service: the web API stand-in's account routes. Carrier billing is a
 * billing service: the stand-in records the request, answers plainly and charges nothing.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.YearMonth;

/**
 * Registration lookup, sign-up, user update, password reset, credit cards, carrier billing,
 * campaigns (v14) and campaign claims.
 */
final class RegistrationRoutes {

    /**
     * Hidden constructor.
     */
    private RegistrationRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("GET", "v15/registration", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return lookup(call);
            }
        });
        api.route("POST", "v15/users", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return signUp(call);
            }
        });
        api.route("PUT", "v15/user", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return updateUser(call);
            }
        });
        api.route("POST", "v15/password_resets", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return resetPassword(call);
            }
        });
        api.route("POST", "v15/credit_cards", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return createCard(call);
            }
        });
        api.route("POST", "v15/sprint_billing_accounts", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                final JsonObject account = add(call.api, "sprint_billing_accounts");
                account.addProperty("user_id", call.userId);
                return ApiStandIn.Reply.ok(account);
            }
        });
        api.route("GET", "v14/campaigns/(\\d+)", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.found(call.api.find("campaigns", "id", call.path.group(1)),
                        "No such campaign.");
            }
        });
        api.route("POST", "v15/campaigns/(\\d+)/claims", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return claim(call);
            }
        });
    }

    /**
     * @param call GET v15 registration?email=.
     * @return {"email"} of the user with that email, or 404.
     */
    private static ApiStandIn.Reply lookup(final ApiStandIn.Call call) {
        final JsonObject user = call.api.find("users", "email", call.query.get("email"));
        if (null == user) {
            return ApiStandIn.Reply.error(404, "No user has that email.");
        }
        final JsonObject registration = new JsonObject();
        registration.add("email", user.get("email"));
        return ApiStandIn.Reply.ok(registration);
    }

    /**
     * @param call POST v15 users, {"user": {"email", "password"}}.
     * @return an access token for the new user, or 422.
     */
    private static ApiStandIn.Reply signUp(final ApiStandIn.Call call) {
        final JsonObject fields = call.body.getAsJsonObject("user");
        final String email = fields.get("email").getAsString().trim();
        if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
            return ApiStandIn.Reply.error(422, "Email is not valid.");
        }
        if (null != call.api.find("users", "email", email)) {
            return ApiStandIn.Reply.error(422, "Email has already been taken.");
        }
        if (fields.get("password").getAsString().length() < 6) {
            return ApiStandIn.Reply.error(422, "Password is too short (minimum is 6 characters).");
        }
        final JsonObject user = add(call.api, "users");
        user.addProperty("email", email);
        user.add("password", fields.get("password"));
        user.addProperty("connected_to_facebook", false);
        user.addProperty("debit_card_only", false);
        user.addProperty("merchants_visited_count", 0);
        user.addProperty("orders_count", 0);
        return CoreRoutes.tokenReply(call.api, user.get("id").getAsLong());
    }

    /**
     * @param call PUT v15 user, {"user": {fields}}; names, birth date, gender and favorite location
     *        may change.
     * @return the updated user.
     */
    private static ApiStandIn.Reply updateUser(final ApiStandIn.Call call) {
        final JsonObject user = call.user();
        for (final String key : new String[] { "first_name", "last_name", "born_at", "gender",
                "favorite_location_id" }) {
            final JsonElement value = call.body.getAsJsonObject("user").get(key);
            if (null != value) {
                user.add(key, value);
            }
        }
        return ApiStandIn.Reply.ok(CoreRoutes.publicUser(user));
    }

    /**
     * @param call POST v15 password_resets, {"password_reset": {"email"}}.
     * @return {} once the reset email is recorded as sent, or 404.
     */
    private static ApiStandIn.Reply resetPassword(final ApiStandIn.Call call) {
        final JsonElement email = call.body.getAsJsonObject("password_reset").get("email");
        if (null == call.api.find("users", "email", email.getAsString())) {
            return ApiStandIn.Reply.error(404, "No user has that email.");
        }
        final JsonObject reset = new JsonObject();
        reset.add("email", email);
        call.api.table("password_resets").add(reset);
        return ApiStandIn.Reply.ok(new JsonObject());
    }

    /**
     * @param call POST v15 credit_cards, {"credit_card": {"number", "expiration" (MM/YY), "cvv",
     *        "postal_code"}}.
     * @return {"id", "default_card"} (the user's first card is the default), or 422.
     */
    private static ApiStandIn.Reply createCard(final ApiStandIn.Call call) {
        final JsonObject fields = call.body.getAsJsonObject("credit_card");
        final String number = fields.get("number").getAsString().replace(" ", "");
        if (!number.matches("\\d{12,19}") || !luhn(number)) {
            return ApiStandIn.Reply.error(422, "Card number is not valid.");
        }
        final String[] expiration = fields.get("expiration").getAsString().split("/");
        if (2 != expiration.length || !expiration[0].matches("0?[1-9]|1[0-2]")
                || !expiration[1].matches("\\d{2}") || YearMonth.of(2000 + Integer.parseInt(
                        expiration[1]), Integer.parseInt(expiration[0])).isBefore(YearMonth.now())) {
            return ApiStandIn.Reply.error(422, "Expiration date is not valid or has passed.");
        }
        if (!fields.get("cvv").getAsString().matches("\\d{3,4}")) {
            return ApiStandIn.Reply.error(422, "CVV is not valid.");
        }
        final boolean first = null == call.api.find("credit_cards", "user_id",
                String.valueOf(call.userId));
        final JsonObject card = add(call.api, "credit_cards");
        card.addProperty("default_card", first);
        final JsonObject answer = card.deepCopy();
        card.addProperty("user_id", call.userId);
        card.addProperty("last_4", number.substring(number.length() - 4));
        return ApiStandIn.Reply.ok(answer);
    }

    /**
     * @param call POST v15 campaigns/{id}/claims.
     * @return {"value"} of the campaign, once per user, or 404/422.
     */
    private static ApiStandIn.Reply claim(final ApiStandIn.Call call) {
        final JsonObject campaign = call.api.find("campaigns", "id", call.path.group(1));
        if (null == campaign) {
            return ApiStandIn.Reply.error(404, "No such campaign.");
        }
        if (!ScanRoutes.claimOnce(call.api, campaign, call.userId)) {
            return ApiStandIn.Reply.error(422, "You have already claimed this campaign.");
        }
        final JsonObject answer = new JsonObject();
        answer.add("value", campaign.get("value"));
        return ApiStandIn.Reply.ok(answer);
    }

    /**
     * @param api the stand-in.
     * @param table the table.
     * @return a new row in it with the next id.
     */
    private static JsonObject add(final ApiStandIn api, final String table) {
        final JsonObject row = new JsonObject();
        final JsonArray rows = api.table(table);
        row.addProperty("id", rows.isEmpty() ? 1
                : rows.get(rows.size() - 1).getAsJsonObject().get("id").getAsLong() + 1);
        api.table(table).add(row);
        return row;
    }

    /**
     * @param number a card number's digits.
     * @return whether its Luhn check digit is right.
     */
    private static boolean luhn(final String number) {
        int sum = 0;
        for (int i = 0; i < number.length(); i++) {
            int digit = number.charAt(number.length() - 1 - i) - '0';
            if (1 == i % 2) {
                digit = digit * 2 > 9 ? digit * 2 - 9 : digit * 2;
            }
            sum += digit;
        }
        return 0 == sum % 10;
    }
}
