/*
 * A STAND-IN, not the real service: the web API stand-in's login and current-user routes.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonNull;
import com.google.gson.JsonObject;

/**
 * Login (POST v15/access_tokens) and the current user (GET v15/user).
 */
final class CoreRoutes {

    /**
     * Hidden constructor.
     */
    private CoreRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("POST", "v15/access_tokens", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return login(call);
            }
        });
        api.route("GET", "v15/user", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.ok(publicUser(call.user()));
            }
        });
    }

    /**
     * Issues a token for {"access_token": {"username": email, "password": password}}.
     *
     * @param call the call.
     * @return the token as {"access_token", "user_id", "merchant_id"}, or 401.
     */
    private static ApiStandIn.Reply login(final ApiStandIn.Call call) {
        final JsonObject credentials = call.body.getAsJsonObject("access_token");
        final JsonObject user = call.api.find("users", "email",
                credentials.get("username").getAsString());
        if (null == user || !user.get("password").getAsString().equals(
                credentials.get("password").getAsString())) {
            return ApiStandIn.Reply.error(401, "Incorrect email or password.");
        }
        return tokenReply(call.api, user.get("id").getAsLong());
    }

    /**
     * @param api the stand-in.
     * @param userId the user to log in.
     * @return a new token for the user, as {"access_token", "user_id", "merchant_id"}.
     */
    static ApiStandIn.Reply tokenReply(final ApiStandIn api, final long userId) {
        final JsonObject token = new JsonObject();
        token.addProperty("access_token", api.issueToken(userId));
        token.addProperty("user_id", userId);
        token.add("merchant_id", JsonNull.INSTANCE);
        return ApiStandIn.Reply.ok(token);
    }

    /**
     * @param user a user row.
     * @return the user as the API shows it: without the password.
     */
    static JsonObject publicUser(final JsonObject user) {
        final JsonObject copy = user.deepCopy();
        copy.remove("password");
        return copy;
    }
}
