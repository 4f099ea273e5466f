/*
 * Reacts to the chosen payment type by opening the matching add-payment activity. Both choices use
 * the ADD_PAYMENT_METHOD request code, and only a RESULT_OK returned under that code finishes the
 * host activity. Any other result or code leaves the host open.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Intent;

import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractSelectPaymentTypeFragment;
import com.meldelia.levelup.ui.util.ActivityRequestCode;
import com.meldelia.levelup.ui.util.IntentUtil;

public final class SelectPaymentTypeActivity$SelectPaymentTypeFragmentImpl extends AbstractSelectPaymentTypeFragment {
    @Override
    public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // The superclass sees every result first; this override then checks only the
        // ADD_PAYMENT_METHOD code.
        super.onActivityResult(requestCode, resultCode, data);
        if (ActivityRequestCode.ADD_PAYMENT_METHOD.matches(requestCode)) {
            if (Activity.RESULT_OK == resultCode) {
                getActivity().finish();
            }
        }
    }

    @Override
    public final void onCreditCardSelected() {
        startActivityForResult(IntentUtil.createIntent(
                getActivity(),
                LevelUpUiResourceIds.levelup_activity_add_card),
                ActivityRequestCode.ADD_PAYMENT_METHOD.requestCode);
    }

    @Override
    public final void onSprintBillingSelected() {
        // Uses the same request code as the credit-card path, so both outcomes are handled by the
        // single check in onActivityResult.
        startActivityForResult(IntentUtil.createIntent(
                getActivity(),
                LevelUpUiResourceIds.levelup_activity_add_sprint_billing),
                ActivityRequestCode.ADD_PAYMENT_METHOD.requestCode);
    }
}
