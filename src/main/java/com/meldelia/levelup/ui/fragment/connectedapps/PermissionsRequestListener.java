package com.meldelia.levelup.ui.fragment.connectedapps;

import com.meldelia.levelup.core.model.PermissionsRequest;

/**
 * Told how the user answered a {@link PermissionsRequestFragment}'s request.
 */
public interface PermissionsRequestListener {

    /**
     * @param request the accepted request, as the server holds it now.
     */
    void onRequestAccepted(PermissionsRequest request);

    /**
     * The request was rejected.
     */
    void onRequestRejected();
}
