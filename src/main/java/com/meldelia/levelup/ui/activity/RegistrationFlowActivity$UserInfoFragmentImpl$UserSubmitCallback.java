/*
 * Parcelable callback for the user-info submit at the end of registration. parseResponse builds a
 * User from the response body and saves it in the user content provider. onSuccess then finishes
 * the activity or, when an assimilation campaign id is configured, starts the campaign refresh and
 * shows the assimilation step.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.factory.json.UserJsonFactory;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.UserColumns;
import com.meldelia.levelup.ui.IntegerResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.AbstractAssimilationFragment;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The thing that happens when the user is finally registered.
 */
public final class RegistrationFlowActivity$UserInfoFragmentImpl$UserSubmitCallback extends
        AbstractSubmitRequestCallback {

    /**
     * Defines a creator that can be used for restoring <code>Parcelable</code>s.
     */
    public static final Parcelable.Creator<RegistrationFlowActivity$UserInfoFragmentImpl$UserSubmitCallback> CREATOR =
            createCreator(RegistrationFlowActivity$UserInfoFragmentImpl$UserSubmitCallback.class);

    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse data) throws JSONException {
        final UserJsonFactory userModelFactory = new UserJsonFactory();

        final User value = userModelFactory.from(new JSONObject(data.body));

        // The user row is written during parsing, before onSuccess receives the value; "id" is the
        // column used to match an existing row for update.
        ContentProviderUtils.insertOrUpdate(context, UserColumns.getContentUri(context),
                UserColumns.toContentValues(value), "id");

        return value;
    }

    @Override
    protected final void onSuccess(final FragmentActivity activity, final Parcelable userInfo) {
        // A campaign id of zero or below turns off the assimilation step; for example, 0 finishes
        // at once, while 5 fetches campaign 5 and shows the assimilation fragment.
        if (activity.getResources().getInteger(
                IntegerResourceIds.levelup_assimilation_campaign_id) > 0) {
            RegistrationFlowActivity.startAssimilationCampaignRefresh(activity);
            // The refresh starts before the fragment is shown, and false clears the back stack so
            // Back cannot reopen the user info form.
            RegistrationFlowActivity.showContentFragment(activity,
                    new RegistrationFlowActivity$RegisterFlowAssimilationFragment(),
                    AbstractAssimilationFragment.class.getName(), false);
        } else {
            activity.finish();
        }
    }

    /**
     * Operations with a supplied Activity.
     */
    public RegistrationFlowActivity$UserInfoFragmentImpl$UserSubmitCallback() {
    }

    /**
     * Used in {@link #CREATOR}.
     *
     * @param in the parcel to read from
     */
    public RegistrationFlowActivity$UserInfoFragmentImpl$UserSubmitCallback(final Parcel in) {
        super(in);
    }
}
