/*
 * Maps a registration JSON object to a Registration that holds its email.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.Registration;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link Registration} from the API's JSON.
 */
public final class RegistrationJsonFactory extends AbstractJsonModelFactory<Registration> {

    @Override
    public Registration from(final JSONObject json) throws JSONException {
        // Unlike in UserJsonFactory, the email here is required, and getString throws
        // JSONException when it is absent.
        return new Registration(json.getString("email"));
    }
}
