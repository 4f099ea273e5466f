package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Claim;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.factory.json.ClaimJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.util.ErrorMessageUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the claim's outcome on the claim screen: the value claimed, or why the claim failed.
 */
public final class ClaimActivity$ClaimSubmitCallback extends AbstractSubmitRequestCallback<Claim> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<ClaimActivity$ClaimSubmitCallback> CREATOR =
            createCreator(ClaimActivity$ClaimSubmitCallback.class);

    /**
     * Creates the callback.
     */
    public ClaimActivity$ClaimSubmitCallback() {
        super();
    }

    /**
     * @param in the parcel to read from.
     */
    public ClaimActivity$ClaimSubmitCallback(final Parcel in) {
        // The CREATOR rebuilds the callback through this constructor.
        super(in);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        // A body that is not a JSON object throws JSONException from here.
        return new ClaimJsonFactory().from(new JSONObject(response.body));
    }

    @Override
    protected void onSuccess(final FragmentActivity activity, final Parcelable data) {
        // The claim may carry no value. Then the success layout shows no text, because
        // setText(null) leaves the view empty.
        final MonetaryValue value = ((Claim) data).getValue();
        show(activity, LayoutResourceIds.levelup_activity_claim_success,
                LevelUpUiResourceIds.levelup_title_claim_success, null == value ? null
                        : activity.getString(
                                LevelUpUiResourceIds.levelup_claim_success_overlay_text_format,
                                value.getFormattedAmountWithCurrencySymbol(activity)));
    }

    /**
     * Shows the failure layout with the answer's error message, instead of a dialog.
     */
    @Override
    protected void handleError(final FragmentActivity activity, final LevelUpResponse response,
            final boolean errorIsException) {
        // Server errors and exceptions alike end on the failure layout; errorIsException makes no
        // difference here.
        show(activity, LayoutResourceIds.levelup_activity_claim_failure,
                LevelUpUiResourceIds.levelup_title_claim_failure,
                ErrorMessageUtils.getErrorMessage(activity, response));
    }

    /**
     * @param activity the claim screen.
     * @param layoutId the layout to show, a TextView.
     * @param titleId the title.
     * @param text the layout's text.
     */
    private static void show(final FragmentActivity activity, final int layoutId,
            final int titleId, final CharSequence text) {
        // The layout's root must be a TextView, or the cast fails. With no parent, the root's own
        // layout params are not applied.
        final TextView view = (TextView) activity.getLayoutInflater().inflate(layoutId, null);
        view.setText(text);
        // This replaces the screen's whole content, including any progress the screen showed
        // before.
        activity.setContentView(view);
        activity.setTitle(titleId);
    }
}
