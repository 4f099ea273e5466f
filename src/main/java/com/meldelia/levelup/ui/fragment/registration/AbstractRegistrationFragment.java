package com.meldelia.levelup.ui.fragment.registration;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.callback.AbstractRegistrationSubmitCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Collections;

/**
 * The first step of the registration flow: the user enters an email, and the registration lookup
 * (GET v15 registration?email=) decides between login (known email) and sign-up (404).
 */
public abstract class AbstractRegistrationFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_registration,
                container, false);
        view.findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Surrounding spaces are trimmed before the lookup. An empty field is still sent,
                // as an empty email.
                final String email = ((TextView) view.findViewById(R.id.levelup_email)).getText()
                        .toString().trim();
                // The answer goes to a callback object rather than to this fragment. The callback
                // carries the email, so it can still route the answer after the fragment is
                // recreated.
                LevelUpWorkerFragment.startWorker(getFragmentManager(), new LevelUpRequest(
                        getActivity(), HttpMethod.GET, "v15", "registration",
                        Collections.singletonMap("email", email), null),
                        new RegistrationCallback(email), null, null, null);
            }
        });
        return view;
    }

    /**
     * Shows the login step.
     *
     * @param email the email entered.
     * @param registration what the server knows about that email.
     */
    protected abstract void openLogin(String email, Registration registration);

    /**
     * Shows the sign-up step.
     *
     * @param email the email entered, which no user has.
     */
    protected abstract void openSignUp(String email);

    /**
     * Hands the lookup's answer to the fragment tagged with {@link AbstractRegistrationFragment}'s
     * name.
     */
    public static final class RegistrationCallback extends AbstractRegistrationSubmitCallback {

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<RegistrationCallback> CREATOR =
                createCreator(RegistrationCallback.class);

        /**
         * The email looked up.
         */
        private final String email;

        /**
         * @param email the email looked up.
         */
        public RegistrationCallback(final String email) {
            // super() must run first. The email is then the only state this subclass adds.
            super();
            this.email = email;
        }

        /**
         * @param in the parcel to read from.
         */
        public RegistrationCallback(final Parcel in) {
            // This reads in the same order that writeToParcel writes: the superclass state first,
            // then the email.
            super(in);
            this.email = in.readString();
        }

        @Override
        public void writeToParcel(final Parcel out, final int flags) {
            // This order must match the Parcel constructor. Moving or adding a field here means
            // changing both.
            super.writeToParcel(out, flags);
            out.writeString(this.email);
        }

        @Override
        public void handleRegistration(final FragmentActivity activity,
                final Registration registration) {
            // The fragment is looked up from the activity by its class name, so it must have been
            // added under that tag. A stale instance is never called.
            final AbstractRegistrationFragment fragment = (AbstractRegistrationFragment) activity
                    .getSupportFragmentManager().findFragmentByTag(
                            AbstractRegistrationFragment.class.getName());
            // A null registration means no user has this email, so the flow goes to sign-up. Any
            // registration goes to login.
            if (null == registration) {
                fragment.openSignUp(this.email);
            } else {
                fragment.openLogin(this.email, registration);
            }
        }
    }
}
