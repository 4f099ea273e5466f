package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.ErrorCode;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.fragment.ResponseParseException;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;
import com.meldelia.levelup.ui.util.ErrorMessageUtils;

import org.json.JSONException;

/**
 * A {@link LevelUpWorkerCallback} that parses a successful answer and routes the rest to hooks.
 * <p />
 * Worker thread ({@link #onResponse}): a 2xx answer goes to {@link #parseResponse}, which may store
 * it; any other answer to {@link #handleError(Context, LevelUpResponse)}.
 * <p />
 * Main thread, with the current activity ({@link #onResult}): {@link #handleResponse}. A parsed
 * answer goes to {@link #onSuccess}. Any other goes to
 * {@link #handleError(FragmentActivity, LevelUpResponse, boolean)}: if {@link #shouldShowError}
 * (default true), {@link #onRefreshError} calls {@link #showErrorDialog} when
 * {@link #shouldRetry} (default: not a 404) and {@link #handleNotFound} otherwise; both default to
 * showing {@link #createErrorDialog}. Then the activity finishes if {@link #shouldFinishOnError}.
 * <p />
 * The boolean that the hooks take is true when a 2xx answer could not be parsed.
 *
 * @param <T> the type of the parsed result.
 */
public abstract class AbstractErrorHandlingCallback<T extends Parcelable>
        extends AbstractParcelableLevelUpWorkerCallback<T> {

    /**
     * The parsed result being delivered (main thread only).
     */
    private Parcelable result;

    /**
     * Create this base callback.
     */
    protected AbstractErrorHandlingCallback() {
        super();
    }

    /**
     * @param in the parcel to read from.
     */
    public AbstractErrorHandlingCallback(final Parcel in) {
        super(in);
    }

    @Override
    public final Parcelable onResponse(final Context context, final LevelUpResponse response)
            throws Exception {
        // Only a 2xx answer is parsed. A JSONException or ResponseParseException thrown here
        // reaches the main thread as errorIsException true.
        if (ErrorCode.OK == response.errorCode) {
            return parseResponse(context, response);
        }
        // A non-2xx answer only runs the worker-thread hook; no result is passed on.
        handleError(context, response);
        return null;
    }

    @Override
    public final void onResult(final FragmentActivity activity, final LevelUpResponse response,
            final Parcelable parsed, final boolean errorIsException) {
        // Kept in a field because handleResponse takes no result argument. An override of
        // handleResponse that calls super still gets it to onSuccess.
        this.result = parsed;
        handleResponse(activity, response, errorIsException);
    }

    /**
     * Worker thread: parse, and store, a successful answer.
     *
     * @param context the application context.
     * @param response the 2xx answer.
     * @return the result; by default null (the body is not read).
     * @throws JSONException if the body is not what was expected.
     * @throws ResponseParseException if the body is not what was expected.
     */
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException, ResponseParseException {
        // Returning null means onSuccess gets null data unless a subclass parses the body.
        return null;
    }

    /**
     * Worker thread: a non-2xx answer arrived. Nothing by default.
     *
     * @param context the application context.
     * @param response the answer.
     */
    protected void handleError(final Context context, final LevelUpResponse response) {
        // Nothing by default.
    }

    /**
     * Main thread: deliver any answer (see the class comment).
     *
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     */
    protected void handleResponse(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        // Both checks are needed: a 2xx answer whose parse threw still counts as a failure and
        // goes to handleError with errorIsException true.
        if (ErrorCode.OK == response.errorCode && !errorIsException) {
            onSuccess(activity, this.result);
        } else {
            handleError(activity, response, errorIsException);
        }
    }

    /**
     * The request succeeded. Nothing by default.
     *
     * @param activity the current activity.
     * @param data the parsed result.
     */
    protected void onSuccess(final FragmentActivity activity, final Parcelable data) {
        // Nothing by default.
    }

    /**
     * The request failed (see the class comment).
     *
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     */
    protected void handleError(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        // Showing and finishing are decided separately, so a failure can finish the activity
        // without a dialog, or show one and stay.
        if (shouldShowError(activity, response, errorIsException)) {
            onRefreshError(activity, response, errorIsException);
        }
        if (shouldFinishOnError(activity, response, errorIsException)) {
            activity.finish();
        }
    }

    /**
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     * @return whether the failure is reported; true by default.
     */
    protected boolean shouldShowError(final FragmentActivity activity,
            final LevelUpResponse response, final boolean errorIsException) {
        return true;
    }

    /**
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     * @return whether the activity finishes after a failure; false by default.
     */
    public boolean shouldFinishOnError(final FragmentActivity activity,
            final LevelUpResponse response, final boolean errorIsException) {
        return false;
    }

    /**
     * Report a failure: {@link #showErrorDialog} if {@link #shouldRetry}, else
     * {@link #handleNotFound}.
     *
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     */
    protected void onRefreshError(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        // With the defaults both branches show the same dialog. Overriding one of them lets a 404
        // be reported differently from other failures.
        if (shouldRetry(activity, response, errorIsException)) {
            showErrorDialog(activity, response, errorIsException);
        } else {
            handleNotFound(activity, response, errorIsException);
        }
    }

    /**
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     * @return whether the request is worth trying again; by default, all but a 404.
     */
    public boolean shouldRetry(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        // This compares the error code, not an HTTP status number. Every other code counts as
        // worth retrying, including OK when a 2xx answer could not be parsed.
        return ErrorCode.ERROR_NOT_FOUND != response.errorCode;
    }

    /**
     * Report a failure worth retrying; by default shows {@link #createErrorDialog}.
     *
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     */
    protected void showErrorDialog(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        showDialog(activity, response);
    }

    /**
     * Report a failure not worth retrying (by default a 404); by default shows
     * {@link #createErrorDialog}.
     *
     * @param activity the current activity.
     * @param response the answer.
     * @param errorIsException true if a 2xx answer could not be parsed.
     */
    protected void handleNotFound(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        showDialog(activity, response);
    }

    /**
     * @param activity the current activity.
     * @param response the answer.
     * @return a dialog with the answer's error title and message.
     */
    protected BasicDialogFragment createErrorDialog(final FragmentActivity activity,
            final LevelUpResponse response) {
        return BasicDialogFragment.newInstance(ErrorMessageUtils.getErrorTitle(activity, response),
                ErrorMessageUtils.getErrorMessage(activity, response), true);
    }

    /**
     * Shows {@link #createErrorDialog}.
     *
     * @param activity the current activity.
     * @param response the answer.
     */
    private void showDialog(final FragmentActivity activity, final LevelUpResponse response) {
        // Tagged with the BasicDialogFragment class name, so every error dialog from these
        // callbacks shares one tag.
        createErrorDialog(activity, response).show(activity.getSupportFragmentManager(),
                BasicDialogFragment.class.getName());
    }
}
