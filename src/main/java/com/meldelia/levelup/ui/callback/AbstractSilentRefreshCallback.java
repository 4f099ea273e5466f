package com.meldelia.levelup.ui.callback;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * Handles the result of a refresh request without showing an error dialog.
 * <p />
 * This is useful for background refreshes that won't annoy the user with
 * error dialogs, but may still want to handle 404s or other errors
 * in a specified way.
 * 
 * @param <T> the returned data type.
 */
public abstract class AbstractSilentRefreshCallback<T extends Parcelable>
        extends AbstractErrorHandlingCallback<T> {
    /**
     * Create this base callback.
     */
    public AbstractSilentRefreshCallback() {
        // No fields of its own, so nothing extra is read or written when parceled.
        super();
    }

    /**
     * Reconstruct this base callback.
     * 
     * @param in the parcel to create from.
     */
    public AbstractSilentRefreshCallback(final Parcel in) {
        super(in);
    }

    /**
     * Renders nothing.
     */
    @Override
    protected final void showErrorDialog(final FragmentActivity activity,
            final LevelUpResponse response,
            final boolean errorIsException) {
        // no-op
    }

    /**
     * Renders an indeterminate progress bar as a status message.
     */
    @Override
    public final void showProgress(final FragmentActivity activity) {
        ((SherlockFragmentActivity) activity).setSupportProgressBarIndeterminate(true);
        ((SherlockFragmentActivity) activity).setSupportProgressBarIndeterminateVisibility(true);
    }

    /**
     * Clears the progress bar.
     */
    @Override
    public final void hideProgress(final FragmentActivity activity) {
        ((SherlockFragmentActivity) activity).setSupportProgressBarIndeterminateVisibility(false);
    }
}
