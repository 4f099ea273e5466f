package com.meldelia.levelup.ui.fragment.connectedapps;

import android.widget.Toast;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.view.SecureButton;

/**
 * Warns the user that a touch through an overlay was refused.
 */
final class SuspiciousTouchListener implements SecureButton.OnSuspiciousTouchListener {

    /**
     * The fragment that holds the button.
     */
    private final PermissionsRequestFragment fragment;

    /**
     * @param fragment the fragment that holds the button.
     */
    SuspiciousTouchListener(final PermissionsRequestFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuspiciousTouch(final SecureButton button) {
        // The fragment's activity is read at touch time, so the toast uses the host attached at
        // that moment.
        Toast.makeText(fragment.getActivity(), LevelUpUiResourceIds
                .levelup_connected_apps_permissions_request_suspicious_touch_toast,
                Toast.LENGTH_LONG).show();
    }
}
