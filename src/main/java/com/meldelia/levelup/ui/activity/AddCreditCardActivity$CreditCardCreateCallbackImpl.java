/*
 * Finishes the host activity with RESULT_OK once a credit card has been created, so an activity
 * that started it for a result sees success. The Parcel constructor and CREATOR let the callback
 * be rebuilt from a Parcel, and the empty constructor is for direct creation.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.ui.callback.AbstractCreditCardCreateCallback;

final class AddCreditCardActivity$CreditCardCreateCallbackImpl extends AbstractCreditCardCreateCallback {

    public static final Parcelable.Creator<AddCreditCardActivity$CreditCardCreateCallbackImpl> CREATOR = createCreator(
            AddCreditCardActivity$CreditCardCreateCallbackImpl.class);

    public AddCreditCardActivity$CreditCardCreateCallbackImpl() {
        // Required empty public constructor
    }

    public AddCreditCardActivity$CreditCardCreateCallbackImpl(final Parcel in) {
        super(in);
    }

    @Override
    protected final void onCreditCardCreated(final FragmentActivity activity) {
        activity.setResult(FragmentActivity.RESULT_OK);

        activity.finish();
    }
}
