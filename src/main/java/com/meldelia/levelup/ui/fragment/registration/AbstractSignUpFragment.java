package com.meldelia.levelup.ui.fragment.registration;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;

/**
 * The sign-up step: email and password are sent as {"user": {"email", "password"}} to POST v15
 * users, which creates the user and answers with an access token that is stored.
 */
public abstract class AbstractSignUpFragment extends Fragment {

    /**
     * Argument key of the email to prefill.
     */
    private static final String ARG_EMAIL = ExtraKeys.getKey(AbstractSignUpFragment.class,
            "email");

    /**
     * Sets the arguments.
     *
     * @param args the bundle to fill.
     * @param email the email entered.
     */
    public void initArguments(final Bundle args, final String email) {
        // The email is stored as given, so it may be empty or null.
        args.putString(ARG_EMAIL, email);
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_sign_up, container,
                false);
        ((TextView) view.findViewById(R.id.levelup_email)).setText(
                getArguments().getString(ARG_EMAIL));
        final TextView submit = (TextView) view.findViewById(R.id.levelup_submit);
        // The submit label is a format filled with the app name, so each app shows its own name on
        // the button.
        submit.setText(getString(LevelUpUiResourceIds.levelup_sign_up_submit_button_text_format,
                getString(LevelUpUiResourceIds.app_name)));
        submit.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(final View v) {
                // The tag must match the one this fragment was added under. The body is built from
                // this view's fields under "user" and posted to v15 users.
                AccessTokenSubmitCallback.submit(AbstractSignUpFragment.this,
                        AbstractSignUpFragment.class.getName(), "users", "user");
            }
        });
        return view;
    }

    /**
     * The user is created and the access token is stored.
     *
     * @param activity the activity.
     */
    protected abstract void onSignUpSuccess(FragmentActivity activity);
}
