package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.App;

/**
 * Builds {@link App} from JSON text.
 */
public final class AppJsonFactory extends AbstractGsonModelFactory<App> {

    /**
     * Creates the factory.
     */
    public AppJsonFactory() {
        // Gson fills App straight from JSON, using snake_case keys.
        super(App.class);
    }
}
