package com.meldelia.levelup.ui.fragment.connectedapps;

import com.meldelia.levelup.core.model.PermissionsRequest;

/**
 * A {@link PermissionsRequestListener} under the names granted (accepted) and cancelled
 * (rejected).
 */
public interface OnPermissionsRequestListener extends PermissionsRequestListener {

    /**
     * @param request the granted request.
     */
    void onRequestGranted(PermissionsRequest request);

    /**
     * The request was not granted.
     */
    void onRequestCancelled();

    @Override
    default void onRequestAccepted(final PermissionsRequest request) {
        // Implementers supply only the granted and cancelled methods. These defaults map accepted
        // and rejected onto them.
        onRequestGranted(request);
    }

    @Override
    default void onRequestRejected() {
        onRequestCancelled();
    }
}
