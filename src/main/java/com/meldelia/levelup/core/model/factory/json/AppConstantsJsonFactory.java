package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.AppConstants;

/**
 * Builds {@link AppConstants} from JSON text.
 */
public final class AppConstantsJsonFactory extends AbstractGsonModelFactory<AppConstants> {

    /**
     * Creates the factory.
     */
    public AppConstantsJsonFactory() {
        // Gson fills AppConstants straight from JSON, using snake_case keys.
        super(AppConstants.class);
    }
}
