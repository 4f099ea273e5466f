/*
 * Parcelable callback for the assimilation campaign refresh, started by
 * RegistrationFlowActivity.startAssimilationCampaignRefresh. parseResponse stores the fetched
 * campaign through CampaignRefreshCallback.saveCampaign. Progress appears as the indeterminate
 * spinner of a Sherlock activity. When shouldShowError allows it, a failed refresh opens the
 * retry/dismiss dialog, with a title and message derived from the response.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractErrorHandlingCallback;
import com.meldelia.levelup.ui.callback.CampaignRefreshCallback;
import com.meldelia.levelup.ui.util.ErrorMessageUtils;

import org.json.JSONException;

/**
 * (Parcelable) Used to save and restore instance state.
 */
public final class RegistrationFlowActivity$RegisterFlowAssimilationCampaignRefreshCallback
        extends AbstractErrorHandlingCallback {

    /** Defines a creator that can be used for restoring <code>Parcelable</code>s. */
    public static final Parcelable.Creator<RegistrationFlowActivity$RegisterFlowAssimilationCampaignRefreshCallback> CREATOR =
            createCreator(RegistrationFlowActivity$RegisterFlowAssimilationCampaignRefreshCallback.class);

    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse data)
            throws JSONException {
        // Reuses the shared campaign-saving logic, so this flow stores the campaign the same way a
        // plain campaign refresh does.
        return CampaignRefreshCallback.saveCampaign(context, data);
    }

    /** Operations with a supplied Activity. */
    public RegistrationFlowActivity$RegisterFlowAssimilationCampaignRefreshCallback() {
    }

    /**
     * Used in {@link #CREATOR}.
     *
     * @param in the parcel to read from
     */
    public RegistrationFlowActivity$RegisterFlowAssimilationCampaignRefreshCallback(final Parcel in) {
        super(in);
    }

    @Override
    public final void showProgress(final FragmentActivity activity) {
        // The cast requires the host to be a SherlockFragmentActivity; any other FragmentActivity
        // throws ClassCastException.
        final SherlockFragmentActivity sherlockFragmentActivity = (SherlockFragmentActivity) activity;

        // Indeterminate mode is set before the spinner is made visible.
        sherlockFragmentActivity.setSupportProgressBarIndeterminate(true);
        sherlockFragmentActivity.setSupportProgressBarIndeterminateVisibility(true);
    }

    @Override
    public final void hideProgress(final FragmentActivity activity) {
        final SherlockFragmentActivity sherlockFragmentActivity = (SherlockFragmentActivity) activity;

        // Only visibility is switched off; the indeterminate flag stays set for the next
        // showProgress call.
        sherlockFragmentActivity.setSupportProgressBarIndeterminateVisibility(false);
    }

    @Override
    protected final void onRefreshError(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        // When shouldShowError returns false, no dialog is shown for this error.
        if (shouldShowError(activity, response, errorIsException)) {
            final String title = (String) ErrorMessageUtils.getErrorTitle(activity, response);

            final String message = (String) ErrorMessageUtils.getErrorMessage(activity, response);

            final RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment basicDialogFragment = new RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment();

            basicDialogFragment.initArguments(new Bundle(), title, message);

            // The dialog is tagged with its class name, which makes it findable in the fragment
            // manager under that tag.
            basicDialogFragment.show(activity.getSupportFragmentManager(),
                    RegistrationFlowActivity$RegisterFlowAssimilationBasicDialogFragment.class.getName());
        }
    }
}
