package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.ErrorCode;
import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * Wraps a callback that handles one page of a list, and keeps the list's next-page link.
 * <p />
 * On delivery: the wrapped callback gets the answer; after a parsed page {@link #onSuccess} records
 * the link; then {@link #onFinished} runs, success or not. Each subclass declares its own
 * CREATOR.
 *
 * @param <T> the type of the parsed page.
 */
public abstract class PagingLevelUpWorkerWrapperCallback<T extends Parcelable>
        extends AbstractParcelableLevelUpWorkerCallback<T> {

    /**
     * Whether the last page received has a next page.
     */
    public boolean hasNextPage;

    /**
     * The next page's URI, from the last page received; null when there is none.
     */
    public Uri nextPageUri;

    /**
     * The callback that handles each page.
     */
    private final LevelUpWorkerCallback<T> wrapped;

    /**
     * @param wrapped the callback that handles each page.
     */
    public PagingLevelUpWorkerWrapperCallback(final LevelUpWorkerCallback<T> wrapped) {
        super();
        this.wrapped = wrapped;
    }

    /**
     * @param in the parcel to read from.
     */
    public PagingLevelUpWorkerWrapperCallback(final Parcel in) {
        super(in);
        // Reads must follow writeToParcel's order: the parent's fields, then the wrapped callback,
        // then the flag, then the URI.
        this.wrapped = in.readParcelable(LevelUpWorkerCallback.class.getClassLoader());
        // The flag is parcelled as an int: 1 for true, 0 for false.
        this.hasNextPage = 1 == in.readInt();
        this.nextPageUri = in.readParcelable(Uri.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        super.writeToParcel(out, flags);
        // The order here must match the parcel constructor.
        out.writeParcelable(this.wrapped, flags);
        out.writeInt(this.hasNextPage ? 1 : 0);
        out.writeParcelable(this.nextPageUri, flags);
    }

    @Override
    public void showProgress(final FragmentActivity activity) {
        this.wrapped.showProgress(activity);
    }

    @Override
    public void hideProgress(final FragmentActivity activity) {
        this.wrapped.hideProgress(activity);
    }

    @Override
    public Parcelable onResponse(final Context context, final LevelUpResponse response)
            throws Exception {
        return this.wrapped.onResponse(context, response);
    }

    @Override
    public void onResult(final FragmentActivity activity, final LevelUpResponse response,
            final Parcelable result, final boolean errorIsException) {
        // The wrapped callback always handles the answer first, so onSuccess and onFinished run
        // after it.
        this.wrapped.onResult(activity, response, result, errorIsException);
        // A failed request, or a throw in onResponse, keeps the previous link, so the last good
        // page's next page is still known.
        if (ErrorCode.OK == response.errorCode && !errorIsException) {
            // The flag follows the answer's link. A last page with no link sets hasNextPage false
            // and nextPageUri null.
            onSuccess(activity, response, result, null != response.nextPageUri);
        }
        // This runs for every answer, success or not.
        onFinished(activity);
    }

    /**
     * A page arrived and was parsed: records its next-page link.
     *
     * @param activity the current activity.
     * @param response the page's answer.
     * @param result the parsed page.
     * @param linkInResponse whether the answer links a next page.
     */
    public void onSuccess(final FragmentActivity activity, final LevelUpResponse response,
            final Parcelable result, final boolean linkInResponse) {
        // A subclass that overrides this must call super, or the link is not recorded.
        this.nextPageUri = response.nextPageUri;
        this.hasNextPage = linkInResponse;
    }

    /**
     * The page request ended, success or not. Nothing by default.
     *
     * @param activity the current activity.
     */
    public void onFinished(final FragmentActivity activity) {
        // Nothing by default.
    }
}
