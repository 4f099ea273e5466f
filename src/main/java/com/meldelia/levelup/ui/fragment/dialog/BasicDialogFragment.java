package com.meldelia.levelup.ui.fragment.dialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.os.Bundle;
import android.support.v4.app.DialogFragment;

import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * A dialog with a title, a message and an OK button.
 */
public class BasicDialogFragment extends DialogFragment {

    /**
     * Argument key of the title.
     */
    private static final String ARG_TITLE = ExtraKeys.getKey(BasicDialogFragment.class,
            "title");

    /**
     * Argument key of the message.
     */
    private static final String ARG_MESSAGE = ExtraKeys.getKey(BasicDialogFragment.class,
            "message");

    /**
     * @param title the title.
     * @param message the message.
     * @param cancelable whether Back dismisses the dialog.
     * @return the dialog.
     */
    public static BasicDialogFragment newInstance(final CharSequence title,
            final CharSequence message, final boolean cancelable) {
        final BasicDialogFragment fragment = new BasicDialogFragment();
        // newInstance always starts from a fresh Bundle. initArguments stays public so a subclass
        // can fill a bundle of its own, with its own keys, before calling it.
        fragment.initArguments(new Bundle(), title, message);
        fragment.setCancelable(cancelable);
        return fragment;
    }

    /**
     * Sets the arguments.
     *
     * @param args the bundle to fill.
     * @param title the title.
     * @param message the message.
     */
    public void initArguments(final Bundle args, final CharSequence title,
            final CharSequence message) {
        args.putCharSequence(ARG_TITLE, title);
        args.putCharSequence(ARG_MESSAGE, message);
        setArguments(args);
    }

    @Override
    public Dialog onCreateDialog(final Bundle savedInstanceState) {
        // Title and message come from the arguments, so a recreated fragment rebuilds the same
        // dialog. Subclasses change only the buttons, through addButtons.
        return addButtons(new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getCharSequence(ARG_TITLE))
                .setMessage(getArguments().getCharSequence(ARG_MESSAGE))).create();
    }

    /**
     * @param builder the dialog's builder.
     * @return the builder with an OK button that dismisses the dialog.
     */
    protected AlertDialog.Builder addButtons(final AlertDialog.Builder builder) {
        // A null listener is enough here, because AlertDialog dismisses itself when one of its
        // buttons is tapped.
        return builder.setPositiveButton(LevelUpUiResourceIds.levelup_generic_ok, null);
    }
}
