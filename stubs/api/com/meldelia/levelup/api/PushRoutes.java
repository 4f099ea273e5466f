/*
 * A STAND-IN, not the real service: the web API stand-in's push device routes.
 */
package com.meldelia.levelup.api;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

/**
 * Push devices: POST v15/gcm_devices records the caller's device, DELETE v15/gcm_devices/{id}
 * drops it; rows live in the table "gcm_devices" ({user_id, registration_id, device fields}).
 */
final class PushRoutes {

    /**
     * Hidden constructor.
     */
    private PushRoutes() {
    }

    /**
     * @param api the stand-in to add the routes to.
     */
    static void register(final ApiStandIn api) {
        api.route("POST", "v15/gcm_devices", true, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return create(call);
            }
        });
        api.route("DELETE", "v15/gcm_devices/(.+)", false, new ApiStandIn.Handler() {
            @Override
            public ApiStandIn.Reply handle(final ApiStandIn.Call call) {
                return delete(call);
            }
        });
    }

    /**
     * Records {"gcm_device": {"registration_id", ...}} for the caller, once per registration id.
     *
     * @param call the call.
     * @return the device row.
     */
    private static ApiStandIn.Reply create(final ApiStandIn.Call call) {
        final JsonObject device = call.body.getAsJsonObject("gcm_device").deepCopy();
        final JsonArray rows = call.api.table("gcm_devices");
        rows.remove(call.api.find("gcm_devices", "registration_id",
                device.get("registration_id").getAsString()));
        device.addProperty("user_id", call.userId);
        rows.add(device);
        return ApiStandIn.Reply.ok(device);
    }

    /**
     * Drops the device with the registration id in the path.
     *
     * @param call the call.
     * @return an empty 200, or 404 when no device has that id.
     */
    private static ApiStandIn.Reply delete(final ApiStandIn.Call call) {
        final JsonObject row = call.api.find("gcm_devices", "registration_id", call.path.group(1));
        if (null == row) {
            return ApiStandIn.Reply.error(404, "Device not found.");
        }
        call.api.table("gcm_devices").remove(row);
        return ApiStandIn.Reply.ok(null);
    }
}
