package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.ErrorCode;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.ui.callback.AbstractPaymentTokenRefreshCallback;

/**
 * Refresh callback to refresh the payment token.
 */
public final class LevelUpCodeActivity$PaymentTokenRefreshCallback extends AbstractPaymentTokenRefreshCallback {

    /**
     * Creator for the parcelable interface methods.
     */
    public static final Parcelable.Creator<LevelUpCodeActivity$PaymentTokenRefreshCallback> CREATOR = createCreator(
            LevelUpCodeActivity$PaymentTokenRefreshCallback.class);

    /**
     * Whether a retry is allowed.
     */
    private final boolean allowRetry;

    /**
     * @param request Request to reissue after the refresh.
     * @param fragmentTag The tag for the fragment this callback is running in.
     * @param allowRetry Whether a retry is allowed; {@code null} means it is not.
     */
    public LevelUpCodeActivity$PaymentTokenRefreshCallback(final AbstractRequest request,
            final String fragmentTag, final Boolean allowRetry) {
        super(request, fragmentTag);
        // A null allowRetry is treated as false.
        if (allowRetry == null) {
            this.allowRetry = false;
        } else {
            this.allowRetry = allowRetry;
        }
    }

    /**
     * @param in parcel constructor param.
     */
    public LevelUpCodeActivity$PaymentTokenRefreshCallback(final Parcel in) {
        super(in);
        // The byte is read after the superclass fields, matching the order used in writeToParcel.
        this.allowRetry = 1 == in.readByte();
    }

    @Override
    public void showProgress(final FragmentActivity fragmentActivity) {
        // No progress is shown.
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);
        // Stored as 1 or 0; reading back only treats 1 as true.
        dest.writeByte((byte) (this.allowRetry ? 1 : 0));
    }

    @Override
    public boolean shouldFinishOnError(final FragmentActivity fragmentActivity,
            final LevelUpResponse response, final boolean doRetry) {
        // The screen finishes on error exactly when retries are not allowed; the response and
        // doRetry are ignored.
        return !this.allowRetry;
    }

    @Override
    protected void handleError(final FragmentActivity fragmentActivity,
            final LevelUpResponse response, final boolean doRetry) {
        // A not-found status with error details means the place cannot take payment; only the
        // first error is shown.
        final boolean isPlaceIneligible =
                (ErrorCode.ERROR_NOT_FOUND == response.errorCode) && response.hasErrors();

        if (isPlaceIneligible) {
            // The cast assumes this callback only ever runs in a LevelUpCodeActivity.
            LevelUpCodeActivity.startNotPaymentEligibleActivity(
                    (LevelUpCodeActivity) fragmentActivity, response.errors.get(0));
        } else {
            super.handleError(fragmentActivity, response, doRetry);
        }
    }
}
