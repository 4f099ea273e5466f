package com.meldelia.levelup.core.net;

import android.content.Context;
import android.os.Build;

import com.google.gson.JsonObject;
import com.meldelia.levelup.core.util.DeviceInfo;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Fields that several request bodies share.
 */
public final class RequestUtils {

    /**
     * Hidden constructor.
     */
    private RequestUtils() {
        // Always throws; this class holds only static helpers.
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * Describes the device: its identifier and model.
     *
     * @param context the context.
     * @param object the object to add the fields to.
     */
    public static void addDeviceFields(final Context context, final JsonObject object) {
        // The fields are added to the given object in place; a key already present is replaced.
        object.addProperty("device_identifier", DeviceInfo.getDeviceId(context));
        object.addProperty("model", Build.MODEL);
    }

    /**
     * @param context the context.
     * @param body the request body to add the "api_key" field to.
     */
    public static void addApiKey(final Context context, final JsonObject body) {
        // The key is read from resources on every call through ApiKeyUtil.
        body.addProperty("api_key", ApiKeyUtil.getApiKey(context));
    }
}
