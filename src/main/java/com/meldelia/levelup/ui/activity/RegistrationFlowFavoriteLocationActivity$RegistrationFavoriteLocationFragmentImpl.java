/*
 * Welcome step of the favorite-location registration flow: titles the screen and sends the user to
 * login or sign-up, pushing either fragment onto the back stack. Opening sign-up also starts a
 * background fetch of locations, built from the device's current location, so the fetch runs while
 * the user types credentials. The location worker is found by its tag, so a repeated sign-up keeps
 * the callback it already has.
 */
package com.meldelia.levelup.ui.activity;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.model.Registration;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestLocationProvider;
import com.meldelia.levelup.core.net.request.factory.LocationListRequestBuilder;
import com.meldelia.levelup.core.storage.provider.LocationColumns;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.LocationListRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractLoginFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractSignUpFragment;
import com.meldelia.levelup.ui.util.LocationHelper;

import java.util.Date;

/** This fragment shows the registration welcome. */
public final class RegistrationFlowFavoriteLocationActivity$RegistrationFavoriteLocationFragmentImpl
        extends AbstractRegistrationFragment {

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(LevelUpUiResourceIds.levelup_title_registration);
    }

    @Override
    protected final void openLogin(final String defaultEmail, final Registration registration) {
        final RegistrationFlowActivity$LoginFragmentImpl loginFragment = new RegistrationFlowActivity$LoginFragmentImpl();

        // The registration and default email travel to the login fragment inside its arguments
        // bundle.
        loginFragment.initArguments(new Bundle(), registration, defaultEmail);

        RegistrationFlowActivity.showContentFragment(getActivity(), loginFragment, AbstractLoginFragment.class.getName(),
                true);
    }

    @Override
    protected final void openSignUp(final String defaultEmail) {
        // The cast requires the host activity to be a RegistrationFlowFavoriteLocationActivity.
        final RegistrationFlowFavoriteLocationActivity thisActivity = (RegistrationFlowFavoriteLocationActivity) getActivity();

        /*
         * Fetch the list of locations, in parallel with the user entering credentials.
         */
        final AbstractRequest request = new LocationListRequestBuilder(thisActivity,
                new AccessTokenCacheRetriever(), new RequestLocationProvider(thisActivity),
                LocationHelper.getLocation(thisActivity), null).build();

        final FragmentManager fragmentManager = thisActivity.getSupportFragmentManager();

        // A worker already tagged with the callback class name means a location fetch was started
        // before; its callback, created with its original Date, is reused rather than replaced by
        // one stamped now.
        final LevelUpWorkerFragment existingFragment = (LevelUpWorkerFragment) fragmentManager
                .findFragmentByTag(LocationListRefreshCallback.class.getName());

        final LocationListRefreshCallback callback;

        if (null != existingFragment) {
            callback = (LocationListRefreshCallback) existingFragment.getCallback();
        } else {
            callback = new LocationListRefreshCallback(new Date());
        }

        final Uri locationsUri = LocationColumns.getContentUri(thisActivity);

        // replaceWorker swaps in the new request with the chosen callback; the null selection and
        // arguments target the whole locations URI.
        LevelUpWorkerFragment.replaceWorker(fragmentManager, request, callback, locationsUri, null, null);

        final RegistrationFlowActivity$SignUpFragmentImpl signUpFragment = new RegistrationFlowActivity$SignUpFragmentImpl();

        signUpFragment.initArguments(new Bundle(), defaultEmail);

        // Passing true keeps the welcome screen on the back stack so that Back returns to it.
        RegistrationFlowActivity.showContentFragment(getActivity(), signUpFragment,
                AbstractSignUpFragment.class.getName(), true);
    }
}
