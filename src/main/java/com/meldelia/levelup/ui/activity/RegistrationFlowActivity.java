package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.CampaignRequestFactory;
import com.meldelia.levelup.core.storage.provider.CampaignColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.IdResourceIds;
import com.meldelia.levelup.ui.IntegerResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractUserInfoFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.registration.AbstractRegistrationFragment;

import java.util.Locale;

/**
 * Handles registration, login, payment method setup and the assimilation campaign.
 */
public class RegistrationFlowActivity extends AbstractLevelUpActivity {

    /**
     * The key to store {@link #resultOk} in the Bundle.
     */
    private static final String RESULT_OK_KEY = ExtraKeys.getKey(RegistrationFlowActivity.class,
            "mResultOk");

    /** If the flow completes successfully, we need to respond with an ok result. */
    boolean resultOk;

    /**
     * Sets the content view and either shows the first fragment or restores the result.
     *
     * @param savedInstanceState The saved instance state.
     */
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        // On first creation the registration fragment is shown; on recreation the fragment manager
        // restores the shown fragment, so only the result flag needs restoring.
        super.onCreate(savedInstanceState);

        setContentView(LayoutResourceIds.levelup_activity_registration_flow);

        if (savedInstanceState == null) {
            showContentFragment(this, createRegistrationFragment(),
                    AbstractRegistrationFragment.class.getName(), false);
        } else {
            /* Ensure that the flow, when completed, sets the result properly. */
            if (savedInstanceState.getBoolean(RESULT_OK_KEY)) {
                // setResult is not kept across recreation, so RESULT_OK is set again from the
                // saved flag; otherwise a flow finished after rotation would report a cancelled
                // result.
                resultOk = true;
                setResult(Activity.RESULT_OK);
            }
        }
    }

    /**
     * Saves resultOk so onCreate can reapply RESULT_OK after the activity is recreated.
     */
    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean(RESULT_OK_KEY, resultOk);
    }

    /**
     * Start the refresh callback for the assimilation campaign.
     *
     * @param activity the calling activity
     */
    protected static void startAssimilationCampaignRefresh(final FragmentActivity activity) {
        // Reads the assimilation campaign id from resources; the user submit callbacks only call
        // this when that id is greater than zero.
        final int campaignId = activity.getResources().getInteger(
                IntegerResourceIds.levelup_assimilation_campaign_id);

        final AbstractRequest request = new CampaignRequestFactory(activity,
                new AccessTokenCacheRetriever()).getCampaignRequest(campaignId);

        final Uri campaignUri = CampaignColumns.getContentUri(activity);

        // The selection always reads "id = ?" with the campaign id bound as its argument;
        // Locale.US keeps the format stable across locales.
        final String selection = String.format(Locale.US, "%s = ?", "id");

        final String[] selectionArgs = new String[] { Integer.toString(campaignId) };

        LevelUpWorkerFragment.startWorker(CoreUtils.nonNull(activity
                .getSupportFragmentManager()), request,
                new RegistrationFlowActivity$RegisterFlowAssimilationCampaignRefreshCallback(), campaignUri,
                selection, selectionArgs);
    }

    /**
     * Cause a fragment transaction that shows the given fragment.
     *
     * @param activity       the activity
     * @param fragment       the fragment to show
     * @param tag            the fragment's tag
     * @param addToBackStack true if this transition should be added to the backstack
     */
    protected static void showContentFragment(final FragmentActivity activity,
            final Fragment fragment, final String tag,
            final boolean addToBackStack) {

        // The cast assumes every caller's activity is a RegistrationFlowActivity or subclass; any
        // other activity throws ClassCastException.
        final RegistrationFlowActivity thisActivity = (RegistrationFlowActivity) activity;

        // Without a back-stack entry, the existing back stack is cleared first, so Back cannot
        // return to earlier steps of the flow.
        if (!addToBackStack) {
            thisActivity.getSupportFragmentManager().popBackStackImmediate(null,
                    FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }

        final FragmentTransaction transaction = thisActivity.getSupportFragmentManager().beginTransaction()
                .setTransition(FragmentTransaction.TRANSIT_FRAGMENT_OPEN)
                .replace(IdResourceIds.levelup_activity_content, fragment, tag);

        if (addToBackStack) {
            // A null name adds an unnamed back-stack entry, so Back undoes just this replacement.
            transaction.addToBackStack(null);
        }

        transaction.commit();
    }

    /**
     * Create the registration fragment. Overridable by subclasses.
     *
     * @return a fragment that will handle registration
     */
    protected AbstractRegistrationFragment createRegistrationFragment() {
        // Subclasses return their own registration fragment to change the first step.
        return new RegistrationFlowActivity$RegistrationFragmentImpl();
    }

    /**
     * Create the user info fragment for the app. Overridable by subclasses.
     *
     * @return a fragment that handles showing the registration flow's user info view.
     */
    protected AbstractUserInfoFragment createUserInfoFragment() {
        // Called after a credit card is created; subclasses may return a different user info
        // fragment.
        return new RegistrationFlowActivity$UserInfoFragmentImpl();
    }
}
