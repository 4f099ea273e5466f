package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.model.factory.json.RegistrationJsonFactory;
import com.meldelia.levelup.core.net.ErrorCode;
import com.meldelia.levelup.core.net.LevelUpResponse;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the result of a registration submit request.
 */
public abstract class AbstractRegistrationSubmitCallback extends
        AbstractSubmitRequestCallback {
    /**
     * Create this base callback.
     */
    public AbstractRegistrationSubmitCallback() {
        super();
    }

    /**
     * Create this base callback.
     * 
     * @param in the in parcel.
     */
    public AbstractRegistrationSubmitCallback(final Parcel in) {
        super(in);
    }

    /**
     * Add handling for a 404.
     */
    @Override
    public final boolean shouldRetry(final FragmentActivity activity,
            final LevelUpResponse response, final boolean errorIsException) {
        // A 404 is never retried; handleNotFound passes it to the registration handler instead.
        return ErrorCode.ERROR_NOT_FOUND != response.errorCode;
    }

    /**
     * Parse a {@link Registration} from a {@link LevelUpResponse}.
     * 
     * @param context the context.
     * @param response the response object from the request.
     * @return the parsed {@link Registration}.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // A null or malformed body throws JSONException here.
        return new RegistrationJsonFactory().from(new JSONObject(response.body));
    }

    /**
     * If we have gotten a 404, handle this by passing control to the
     * registration handler, which must allow for a null {@link Registration}.
     */
    @Override
    protected final void handleNotFound(final FragmentActivity activity,
            final LevelUpResponse response, final boolean errorIsException) {

        // Other errors routed here are ignored; only a not-found error turns into a null
        // registration.
        if (ErrorCode.ERROR_NOT_FOUND == response.errorCode) {
            handleRegistration(activity, null);
        }
    }

    /**
     * Handle the submitted registration request.
     * 
     * @param activity the {@link FragmentActivity} that is currently in the
     *        foreground.
     * @param registration the registration data as stored in the worker.
     */
    public abstract void handleRegistration(FragmentActivity activity,
            final Registration registration);

    /**
     * Handle a result, by passing control to the registration handler.
     */
    @Override
    protected final void onSuccess(final FragmentActivity activity,
            final Parcelable parsedData) {
        // After a not-found error the handler is called with null through handleNotFound, so it
        // must accept both cases.
        handleRegistration(activity, (Registration) parsedData);
    }
}
