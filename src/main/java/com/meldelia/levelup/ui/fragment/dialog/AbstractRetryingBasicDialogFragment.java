package com.meldelia.levelup.ui.fragment.dialog;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * A {@link BasicDialogFragment} with Retry and Cancel buttons.
 */
public abstract class AbstractRetryingBasicDialogFragment extends BasicDialogFragment {

    /**
     * @return the Retry button's listener.
     */
    protected abstract DialogInterface.OnClickListener createPositiveListener();

    /**
     * @return the Cancel button's listener, or null to only dismiss.
     */
    protected abstract DialogInterface.OnClickListener createNegativeListener();

    @Override
    protected AlertDialog.Builder addButtons(final AlertDialog.Builder builder) {
        // Both listeners are created anew each time buttons are added. A null negative listener
        // leaves Cancel to only dismiss the dialog.
        return builder.setPositiveButton(LevelUpUiResourceIds.levelup_generic_retry,
                createPositiveListener()).setNegativeButton(
                LevelUpUiResourceIds.levelup_generic_cancel, createNegativeListener());
    }
}
