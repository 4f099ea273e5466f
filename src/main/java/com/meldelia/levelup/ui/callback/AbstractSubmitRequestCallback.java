package com.meldelia.levelup.ui.callback;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;

/**
 * Handles the result of a submit request, showing a progress dialog while it
 * runs.
 * 
 * @param <T> the returned data type.
 */
public abstract class AbstractSubmitRequestCallback<T extends Parcelable>
        extends AbstractErrorHandlingCallback<T> {
    /**
     * Create this base callback.
     */
    public AbstractSubmitRequestCallback() {
        super();
    }

    /**
     * Reconstruct this base callback.
     * 
     * @param in the parcel to create from.
     */
    public AbstractSubmitRequestCallback(final Parcel in) {
        super(in);
    }

    /**
     * Renders a {@link ProgressDialogFragment} unless one is already shown.
     */
    @Override
    public final void showProgress(final FragmentActivity activity) {
        final FragmentManager supportFragmentManager = activity.getSupportFragmentManager();
        // The class name is the tag, so repeated calls leave a single progress dialog showing.
        if (null == supportFragmentManager.findFragmentByTag(ProgressDialogFragment.class.getName())) {
            ProgressDialogFragment.newInstance(
                    LevelUpUiResourceIds.levelup_progress_dialog_default_text)
                    .show(supportFragmentManager, ProgressDialogFragment.class.getName());
        }
    }

    /**
     * Dismisses the progress.
     */
    @Override
    public final void hideProgress(final FragmentActivity activity) {
        // Dismissed through the fragment manager, not a stored reference, so it also works after
        // this callback was rebuilt from a parcel.
        ProgressDialogFragment.dismissFragment(activity.getSupportFragmentManager());
    }
}
