/*
 * Shows a one-button screen whose click starts a worker with a POST to v15 sprint_billing_accounts
 * carrying no body. On success the static callback finds the concrete fragment through the
 * activity's fragment manager and calls onSprintBillingAdded. The callback holds no reference to
 * the fragment, only what it can parcel, so it reaches the fragment by tag even after the activity
 * has been recreated.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;

/**
 * Sets up carrier (Sprint) billing for the user with POST v15 sprint_billing_accounts; the
 * carrier knows the phone by its connection, so the form has no fields.
 */
public abstract class AbstractAddSprintBillingFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_add_sprint_billing,
                container, false);
        view.findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each click starts a new worker with a fresh callback and builds the request
                // against the current activity.
                LevelUpWorkerFragment.startWorker(getFragmentManager(), new LevelUpRequest(
                        getActivity(), HttpMethod.POST, "v15", "sprint_billing_accounts", null,
                        null, new AccessTokenCacheRetriever()), new SprintBillingCallback(), null,
                        null, null);
            }
        });
        return view;
    }

    /**
     * Carrier billing is set up.
     */
    public abstract void onSprintBillingAdded();

    /**
     * Tells the fragment tagged with {@link AbstractAddSprintBillingFragment}'s name.
     */
    public static final class SprintBillingCallback extends AbstractSubmitRequestCallback<Parcelable> {

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<SprintBillingCallback> CREATOR =
                createCreator(SprintBillingCallback.class);

        /**
         * Creates the callback.
         */
        public SprintBillingCallback() {
            super();
        }

        /**
         * @param in the parcel to read from.
         */
        public SprintBillingCallback(final Parcel in) {
            super(in);
        }

        /**
         * The concrete fragment must have been added with the name of
         * AbstractAddSprintBillingFragment as its tag, not the subclass's name, because the lookup
         * uses that name; the cast expects the tagged fragment to be of this type.
         */
        @Override
        protected void onSuccess(final FragmentActivity activity, final Parcelable data) {
            ((AbstractAddSprintBillingFragment) activity.getSupportFragmentManager()
                    .findFragmentByTag(AbstractAddSprintBillingFragment.class.getName()))
                    .onSprintBillingAdded();
        }
    }
}
