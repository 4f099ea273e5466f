package com.meldelia.levelup.ui.fragment.dialog;

import android.app.Dialog;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.util.ExtraKeys;

/**
 * An indeterminate progress dialog with a message, shown under its class name as tag.
 */
public final class ProgressDialogFragment extends DialogFragment {

    /**
     * Argument key of the message's string id.
     */
    private static final String ARG_MESSAGE = ExtraKeys.getKey(ProgressDialogFragment.class,
            "message");

    /**
     * @param messageId the message's string id.
     * @return the dialog.
     */
    public static ProgressDialogFragment newInstance(final int messageId) {
        final ProgressDialogFragment fragment = new ProgressDialogFragment();
        final Bundle args = new Bundle();
        // Only the string id is stored. getString resolves it when the dialog is built, so the
        // message follows the current resources.
        args.putInt(ARG_MESSAGE, messageId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Dismisses the dialog shown under this class's name, if any.
     *
     * @param fragmentManager the fragment manager that shows it.
     */
    public static void dismissFragment(final FragmentManager fragmentManager) {
        // This finds only a dialog that was shown with this class's name as its tag. Any fragment
        // under that tag must be a DialogFragment, or the cast fails.
        final DialogFragment fragment = (DialogFragment) fragmentManager
                .findFragmentByTag(ProgressDialogFragment.class.getName());
        // If nothing is shown under the tag, nothing happens, so a second call changes nothing.
        if (null != fragment) {
            fragment.dismiss();
        }
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        final ProgressDialog dialog = new ProgressDialog(getActivity());
        // The dialog shows no progress value, only that work is going on.
        dialog.setIndeterminate(true);
        dialog.setMessage(getString(getArguments().getInt(ARG_MESSAGE)));
        return dialog;
    }
}
