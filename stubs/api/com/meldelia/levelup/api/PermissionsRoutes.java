/*
 * A STAND-IN, not the real service: the web API stand-in's permissions request routes.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The caller's pending permissions request (GET v15/permissions_requests/pending).
 */
final class PermissionsRoutes {

    /**
     * Hidden constructor.
     */
    private PermissionsRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("GET", "v15/permissions_requests/pending", true, call -> {
            for (final JsonElement row : call.api.table("permissions_requests")) {
                final JsonObject request = row.getAsJsonObject();
                if (call.userId == request.get("user_id").getAsLong()
                        && "pending".equals(request.get("state").getAsString())) {
                    return ApiStandIn.Reply.ok(request);
                }
            }
            return ApiStandIn.Reply.error(404, "No permissions request is pending.");
        });
    }
}
