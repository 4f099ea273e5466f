package com.meldelia.levelup.ui.fragment;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;
import com.meldelia.levelup.ui.fragment.dialog.AbstractRetryingBasicDialogFragment;

/**
 * An error dialog whose Retry button runs the failed request again in a new
 * {@link LevelUpWorkerFragment}, with the same callback and tag; OK only when retry is not allowed.
 */
public final class RequestRetryingErrorDialogFragment extends AbstractRetryingBasicDialogFragment {

    /**
     * Argument key of the callback.
     */
    private static final String ARG_CALLBACK = ExtraKeys.getKey(
            RequestRetryingErrorDialogFragment.class, "callback");

    /**
     * Argument key of the request.
     */
    private static final String ARG_REQUEST = ExtraKeys.getKey(
            RequestRetryingErrorDialogFragment.class, "request");

    /**
     * Argument key of the worker's tag.
     */
    private static final String ARG_TAG = ExtraKeys.getKey(
            RequestRetryingErrorDialogFragment.class, "tag");

    /**
     * Argument key of whether retry is allowed.
     */
    private static final String ARG_ALLOW_RETRY = ExtraKeys.getKey(
            RequestRetryingErrorDialogFragment.class, "allowRetry");

    /**
     * Sets the arguments.
     *
     * @param args the bundle to fill.
     * @param title the title.
     * @param message the message.
     * @param callback the callback of the failed request.
     * @param request the failed request.
     * @param tag the tag of the worker that runs it again.
     * @param allowRetry whether to offer Retry.
     */
    public void init(final Bundle args, final String title, final String message,
            final LevelUpWorkerCallback<?> callback, final AbstractRequest request,
            final String tag, final boolean allowRetry) {
        // Callback and request go into the same bundle that initArguments receives, so both must
        // be Parcelable.
        args.putParcelable(ARG_CALLBACK, callback);
        args.putParcelable(ARG_REQUEST, request);
        args.putString(ARG_TAG, tag);
        args.putBoolean(ARG_ALLOW_RETRY, allowRetry);
        initArguments(args, title, message);
    }

    @Override
    protected AlertDialog.Builder addButtons(final AlertDialog.Builder builder) {
        // Without retry, the base Retry and Cancel buttons are replaced by a single OK whose null
        // listener only dismisses.
        return getArguments().getBoolean(ARG_ALLOW_RETRY) ? super.addButtons(builder)
                : builder.setPositiveButton(LevelUpUiResourceIds.levelup_generic_ok, null);
    }

    @Override
    protected DialogInterface.OnClickListener createPositiveListener() {
        return new DialogInterface.OnClickListener() {

            @Override
            public void onClick(final DialogInterface dialog, final int which) {
                final Bundle args = getArguments();
                // Uses the two-argument newInstance, so the retried worker never notifies a Uri.
                // It is added under the given tag without the startIfNotRunning check, so it can
                // sit beside a worker with the same tag.
                LevelUpWorkerFragment.add(getFragmentManager(), LevelUpWorkerFragment
                        .newInstance(args.<AbstractRequest>getParcelable(ARG_REQUEST),
                                args.<LevelUpWorkerCallback<?>>getParcelable(ARG_CALLBACK)),
                        args.getString(ARG_TAG));
            }
        };
    }

    @Override
    protected DialogInterface.OnClickListener createNegativeListener() {
        // A null listener makes Cancel only dismiss the dialog.
        return null;
    }
}
