package com.meldelia.levelup.ui.activity;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

/**
 * Tells that the camera could not be opened. It is created without arguments, so it gives its
 * title and message itself.
 */
public final class ScanActivity$CameraBasicDialogFragment extends BasicDialogFragment {

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Resource ids, not strings, are passed, so the texts are resolved when the dialog is
        // built. addButtons gets the builder before create, so its buttons are on this dialog.
        return addButtons(new AlertDialog.Builder(getActivity())
                .setTitle(LevelUpUiResourceIds.levelup_error_dialog_title_default)
                .setMessage(LevelUpUiResourceIds.levelup_error_dialog_msg_camera_framework_bug))
                .create();
    }
}
