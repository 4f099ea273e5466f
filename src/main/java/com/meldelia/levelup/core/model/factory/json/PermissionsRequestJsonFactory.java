package com.meldelia.levelup.core.model.factory.json;

import com.meldelia.levelup.core.model.PermissionsRequest;

/**
 * Builds {@link PermissionsRequest} from JSON text.
 */
public final class PermissionsRequestJsonFactory extends
        AbstractGsonModelFactory<PermissionsRequest> {

    /**
     * Creates the factory.
     */
    public PermissionsRequestJsonFactory() {
        // The superclass is given PermissionsRequest's class, the type this factory produces.
        super(PermissionsRequest.class);
    }
}
