package com.meldelia.levelup.ui.callback;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;
import com.meldelia.levelup.ui.util.ErrorMessageUtils;

/**
 * Handles the result of a refresh request, offering to retry the request when
 * an error occurs.
 * 
 * @param <T> the returned data type.
 */
public abstract class AbstractRetryingRefreshCallback<T extends Parcelable>
        extends AbstractErrorHandlingCallback<T> {
    /**
     * The request that was executed.
     */
    protected final AbstractRequest request;

    /**
     * The tag to associate with the request.
     */
    protected final String requestTag;

    /**
     * Set to true to allow (re)trying a failed request; set to false to prevent
     * retrying it.
     */
    final boolean allowRetry;

    /**
     * Construct the refresh callback with request retries enabled.
     * 
     * @param request the request that was executed.
     * @param requestTag the tag to associate with the request.
     */
    public AbstractRetryingRefreshCallback(final AbstractRequest request,
            final String requestTag) {
        // Retries are allowed by default.
        this(request, requestTag, true);
    }

    /**
     * Construct the refresh callback, allowing retries if desired.
     * 
     * @param request the request that was executed.
     * @param requestTag the tag to associate with the request.
     * @param allowRetry true to continue retrying the request when an error
     *        occurs, false to always go through error handling.
     */
    public AbstractRetryingRefreshCallback(final AbstractRequest request,
            final String requestTag, final boolean allowRetry) {
        this.request = request;
        this.requestTag = requestTag;
        this.allowRetry = allowRetry;
    }

    /**
     * Construct from a parcel.
     * 
     * @param in the parcel to construct from.
     */
    public AbstractRetryingRefreshCallback(final Parcel in) {
        super(in);
        // These reads must stay in the same order as writeToParcel: request, tag, then the retry
        // flag.
        this.request = in.readParcelable(AbstractRequest.class.getClassLoader());
        this.requestTag = in.readString();
        // The flag is stored as an int because Parcel has no boolean write; 1 means true.
        this.allowRetry = in.readInt() == 1;
    }

    /**
     * Write to a parcel.
     */
    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // The parent's fields are written first, so subclasses append theirs after this call
        // returns.
        super.writeToParcel(out, flags);

        out.writeParcelable(request, flags);
        out.writeString(requestTag);
        out.writeInt(allowRetry ? 1 : 0);
    }

    /**
     * Renders an {@link RequestRetryingErrorDialogFragment} as an error
     * message.
     */
    @Override
    protected final void showErrorDialog(final FragmentActivity activity,
            final LevelUpResponse response,
            final boolean errorIsException) {

        // When shouldRetry declines, no dialog is shown at all.
        if (!shouldRetry(activity, response, errorIsException)) {
            return;
        }

        final FragmentManager fm = activity.getSupportFragmentManager();
        final Fragment existingDialog =
                fm.findFragmentByTag(RequestRetryingErrorDialogFragment.class.getName());

        // The class name is used as the fragment tag, so only one retry dialog exists per fragment
        // manager; repeated errors do not stack dialogs.
        if (existingDialog != null) {
            /*
             * If there's already an error dialog, don't build another one.
             */
            return;
        }

        final String errorTitle = (String) ErrorMessageUtils.getErrorTitle(activity, response);
        final String errorMessage = (String) ErrorMessageUtils.getErrorMessage(activity, response);
        final RequestRetryingErrorDialogFragment df = new RequestRetryingErrorDialogFragment();
        // The dialog keeps this callback and the request, so it can run the request again with the
        // same tag.
        df.init(new Bundle(), errorTitle, errorMessage, this, request,
                requestTag, allowRetry);

        // Added as a tagged fragment so the check above finds it on the next error.
        fm.beginTransaction().add(df, RequestRetryingErrorDialogFragment.class.getName()).commit();
    }

    /**
     * Renders an indeterminate progress bar as a status message.
     */
    @Override
    public void showProgress(final FragmentActivity activity) {
        ((SherlockFragmentActivity) activity).setSupportProgressBarIndeterminate(true);
        ((SherlockFragmentActivity) activity).setSupportProgressBarIndeterminateVisibility(true);
    }

    /**
     * Clears the progress bar.
     */
    @Override
    public void hideProgress(final FragmentActivity activity) {
        ((SherlockFragmentActivity) activity).setSupportProgressBarIndeterminateVisibility(
                false);
    }
}
