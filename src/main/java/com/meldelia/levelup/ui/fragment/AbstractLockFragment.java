package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.storage.PreferenceStore;
import com.meldelia.levelup.ui.LayoutResourceIds;

/**
 * The lock screen's form: a message, the password field and a button that submits it
 * ({@link #onPasswordSubmitted(String)}, which by default calls {@link #checkPassword(String)}).
 */
public abstract class AbstractLockFragment extends Fragment {

    /**
     * The preference that holds the lock password; unset or "" means the app has no lock.
     */
    public static final String PASSWORD_KEY =
            "com.meldelia.levelup.ui.storage.preference.string_lock_password";

    /**
     * The message shown above the password field.
     */
    protected String message;

    /**
     * The lock password ("" when none is set).
     */
    protected String savedPassword;

    /**
     * Shows {@link #message}.
     */
    private TextView messageView;

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The password is read once, at creation, with "" meaning no lock. A password changed
        // later is not seen until the fragment is created again.
        this.savedPassword = PreferenceStore.getString(getActivity(), PASSWORD_KEY, "");
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutResourceIds.levelup_fragment_lock, container, false);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        this.messageView = (TextView) view.findViewById(R.id.levelup_lock_message);
        final EditText password = (EditText) view.findViewById(R.id.levelup_lock_password);
        view.findViewById(R.id.levelup_lock_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The text is read and the field cleared before the check, so the entered password
                // never stays in the field, whatever the check decides.
                final String entered = password.getText().toString();
                password.setText("");
                onPasswordSubmitted(entered);
            }
        });
        // This shows a message that was set before the view existed.
        setMessage(this.message);
    }

    /**
     * @param message the message to show above the password field.
     */
    protected void setMessage(final String message) {
        this.message = message;
        // Before onViewCreated there is no view yet, so the message is only kept and shown later.
        if (null != this.messageView) {
            this.messageView.setText(message);
        }
    }

    /**
     * Checks a submitted password against {@link #savedPassword}.
     *
     * @param password the submitted password.
     */
    protected abstract void checkPassword(String password);

    /**
     * The user submitted a password; checks it.
     *
     * @param password the submitted password.
     */
    protected void onPasswordSubmitted(final String password) {
        // Subclasses may override this to act on the password before checking it, or instead of
        // checking it.
        checkPassword(password);
    }
}
