package com.meldelia.levelup.ui.fragment.registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;

/**
 * The login step: email and password are sent as {"access_token": {"username", "password"}} to
 * POST v15 access_tokens, and the token answered is stored.
 */
public abstract class AbstractLoginFragment extends Fragment {

    /**
     * Argument key of the email to prefill.
     */
    private static final String ARG_EMAIL = ExtraKeys.getKey(AbstractLoginFragment.class,
            "email");

    /**
     * Sets the arguments.
     *
     * @param args the bundle to fill.
     * @param registration what the server knows about the email, or null.
     * @param email the email entered.
     */
    public void initArguments(final Bundle args, final Registration registration,
            final String email) {
        // The email the server knows is preferred over the typed one. The typed email is used only
        // when there is no registration.
        args.putString(ARG_EMAIL, null == registration ? email : registration.getEmail());
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_login, container,
                false);
        final TextView email = (TextView) view.findViewById(R.id.levelup_email);
        // initArguments must have run before the view is made, because getArguments() is read here
        // without a check.
        email.setText(getArguments().getString(ARG_EMAIL));
        view.findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The tag must be the one this fragment was added under. The callback finds the
                // form by that tag to call finishWithSuccess. The body is built from this view's
                // fields under "access_token".
                AccessTokenSubmitCallback.submit(AbstractLoginFragment.this,
                        AbstractLoginFragment.class.getName(), "access_tokens", "access_token");
            }
        });
        view.findViewById(R.id.levelup_forgot_password).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        // This passes the field's current text, which the user may have changed
                        // since it was prefilled.
                        openForgotPassword(getActivity(), email.getText().toString());
                    }
                });
        return view;
    }

    /**
     * Opens the forgot password screen.
     *
     * @param activity the activity.
     * @param email the email entered.
     */
    protected abstract void openForgotPassword(FragmentActivity activity, String email);

    /**
     * The user logged in and the access token is stored.
     *
     * @param activity the activity.
     */
    protected abstract void finishWithSuccess(FragmentActivity activity);
}
