/*
 * Maps a web link JSON object to a WebLink.
 */
package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.WebLink;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Builds {@link WebLink} from the API's JSON.
 */
public final class WebLinkJsonFactory extends AbstractJsonModelFactory<WebLink> {

    @Override
    public WebLink from(final JSONObject json) throws JSONException {
        // All three keys are required, and each getter throws JSONException when its key is
        // absent.
        return new WebLink(json.getString("title"), json.getString("web_url"),
                json.getInt("web_link_type_id"));
    }
}
