package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.widget.Toast;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;

/**
 * A callback on the result of the support ticket submission.
 */
public final class SupportTicketActivity$SupportTicketSubmitCallback
        extends AbstractSubmitRequestCallback<Parcelable> {

    /**
     * The creator.
     */
    public static final Parcelable.Creator<SupportTicketActivity$SupportTicketSubmitCallback> CREATOR =
            createCreator(SupportTicketActivity$SupportTicketSubmitCallback.class);

    /**
     * This no-argument constructor is used when the callback is created directly rather than
     * restored from a parcel.
     */
    public SupportTicketActivity$SupportTicketSubmitCallback() {
    }

    /**
     * Create from a parcel.
     * 
     * @param in the parcel
     */
    public SupportTicketActivity$SupportTicketSubmitCallback(final Parcel in) {
        super(in);
    }

    /**
     * The toast uses the activity's context and is shown before finish, so the confirmation stays
     * up after the screen closes.
     */
    @Override
    protected final void onSuccess(
            final FragmentActivity activity, final Parcelable data) {

        // Show a confirmation toast
        Toast.makeText(activity, activity.getString(LevelUpUiResourceIds.levelup_support_success_toast),
                Toast.LENGTH_LONG).show();
        // Close the activity after showing confirmation
        activity.finish();
    }
}
