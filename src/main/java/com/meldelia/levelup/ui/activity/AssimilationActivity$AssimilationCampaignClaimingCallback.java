/*
 * Handles the response to claiming a campaign: the JSON body is parsed into a Claim, a long toast
 * shows the claimed value with its currency symbol, and the activity is then finished.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.factory.json.ClaimJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Callback that handles the result of claiming a campaign.
 */
public final class AssimilationActivity$AssimilationCampaignClaimingCallback extends AbstractSubmitRequestCallback {

    /**
     * Rebuilds the callback from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AssimilationActivity$AssimilationCampaignClaimingCallback> CREATOR = createCreator(
            AssimilationActivity$AssimilationCampaignClaimingCallback.class);

    public AssimilationActivity$AssimilationCampaignClaimingCallback() {
        // Required empty public constructor.
    }

    public AssimilationActivity$AssimilationCampaignClaimingCallback(final Parcel in) {
        super(in);
    }

    /**
     * Parsing goes through ClaimJsonFactory, so any JSONException it raises reaches the caller
     * unchanged.
     */
    @Override
    protected final Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // Throws JSONException if the body is not a JSON object.
        return new ClaimJsonFactory().from(new JSONObject(response.body));
    }

    @Override
    protected final void onSuccess(final FragmentActivity activity,
            final Parcelable parcelable) {

        // The parcelable is expected to be the Claim built by parseResponse; a null result skips
        // the toast.
        final Claim claim = (Claim) parcelable;

        if (null != claim) {
            Toast.makeText(
                    activity,
                    activity.getString(
                            LevelUpUiResourceIds.levelup_assimilation_success_message_format,
                            claim.getValue().getFormattedAmountWithCurrencySymbol(activity)),
                    Toast.LENGTH_LONG).show();
        }

        // The activity is finished whether or not a claim was present.
        activity.finish();
    }
}
