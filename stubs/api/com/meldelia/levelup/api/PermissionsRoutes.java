/*
 * A STAND-IN, not the real service: the web API stand-in's permissions request routes.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

/**
 * The caller's pending permissions request (GET v15/permissions_requests/pending), one request by
 * id and its answer (GET and PUT v15/permissions_requests/{id}), and the asking app (GET v15
 * apps/{id}).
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
        api.route("GET", "v15/permissions_requests/pending", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                for (final JsonElement row : call.api.table("permissions_requests")) {
                    final JsonObject request = row.getAsJsonObject();
                    if (call.userId == request.get("user_id").getAsLong()
                            && "pending".equals(request.get("state").getAsString())) {
                        return ApiStandIn.Reply.ok(request);
                    }
                }
                return ApiStandIn.Reply.error(404, "No permissions request is pending.");
            }
        });
        api.route("GET", "v15/permissions_requests/(\\d+)", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                final JsonObject request = ownRequest(call);
                return null == request ? notFound() : ApiStandIn.Reply.ok(request);
            }
        });
        api.route("PUT", "v15/permissions_requests/(\\d+)", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return answer(call);
            }
        });
        api.route("GET", "v15/apps/(\\d+)", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return ApiStandIn.Reply.found(call.api.find("apps", "id", call.path.group(1)),
                        "No such app.");
            }
        });
    }

    /**
     * Sets a pending request's state to the one sent ({"permissions_request": {"state"}}).
     *
     * @param call the call.
     * @return the updated request; 404 when it is not the caller's, 409 when already answered.
     */
    private static ApiStandIn.Reply answer(final ApiStandIn.Call call) {
        final JsonObject request = ownRequest(call);
        if (null == request) {
            return notFound();
        }
        if (!"pending".equals(request.get("state").getAsString())) {
            return ApiStandIn.Reply.error(409, "This permissions request was already answered.");
        }
        request.add("state", call.body.getAsJsonObject("permissions_request").get("state"));
        return ApiStandIn.Reply.ok(request);
    }

    /**
     * @param call a call whose first path group is a request id.
     * @return the caller's request with that id, or null.
     */
    private static JsonObject ownRequest(final ApiStandIn.Call call) {
        final JsonObject request = call.api.find("permissions_requests", "id", call.path.group(1));
        return null != request && call.userId == request.get("user_id").getAsLong() ? request
                : null;
    }

    /**
     * @return the 404 for an unknown permissions request.
     */
    private static ApiStandIn.Reply notFound() {
        return ApiStandIn.Reply.error(404, "No such permissions request.");
    }
}
