/*
 * Parcelable callback for the assimilation campaign claim request. parseResponse turns the
 * response body into a Claim through ClaimJsonFactory. onSuccess shows a long toast with the
 * claimed amount, when the claim carries one, and then finishes the activity. CREATOR and the
 * Parcel constructor let the callback be restored along with saved state.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.json.ClaimJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * (Parcelable) Used to save and restore instance state.
 */
public final class RegistrationFlowActivity$RegisterFlowAssimilationCampaignClaimingCallback extends
        AbstractSubmitRequestCallback {

    /**
     * Defines a creator that can be used for restoring <code>Parcelable</code>s.
     */
    public static final Parcelable.Creator<RegistrationFlowActivity$RegisterFlowAssimilationCampaignClaimingCallback> CREATOR =
            createCreator(RegistrationFlowActivity$RegisterFlowAssimilationCampaignClaimingCallback.class);

    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse data)
            throws JSONException {
        final ClaimJsonFactory claimModelFactory = new ClaimJsonFactory();

        // The body is parsed as a single JSON object; malformed JSON raises JSONException, which
        // is passed up to the base callback.
        return claimModelFactory.from(new JSONObject(data.body));
    }

    @Override
    protected final void onSuccess(final FragmentActivity activity, final Parcelable claim) {
        final Claim value = (Claim) claim;

        // nonNull fails fast if the parsed claim is null.
        final MonetaryValue monetaryValue = CoreUtils.nonNull(value).getValue();

        // A claim without a monetary value finishes the activity silently, with no toast.
        if (null != monetaryValue) {
            final String message = activity.getString(
                    LevelUpUiResourceIds.levelup_assimilation_success_message_format,
                    monetaryValue.getFormattedAmountWithCurrencySymbol(activity));

            Toast.makeText(activity, message, Toast.LENGTH_LONG).show();
        }

        // The activity finishes whether or not a toast was shown, so a successful claim always
        // ends the flow.
        activity.finish();
    }

    /**
     * Operations with a supplied Activity.
     */
    public RegistrationFlowActivity$RegisterFlowAssimilationCampaignClaimingCallback() {
    }

    /**
     * Used in {@link #CREATOR}.
     *
     * @param in the parcel to read from
     */
    public RegistrationFlowActivity$RegisterFlowAssimilationCampaignClaimingCallback(final Parcel in) {
        // All state reading is left to the base class, because this subclass declares no fields of
        // its own.
        super(in);
    }
}
