/*
 * Payment-type step of the registration flow: titles the screen and appends a skip row to the
 * content container of the base fragment. When the user picks a method, it pushes either the
 * credit-card add fragment or the Sprint billing wifi check fragment onto the back stack, so Back
 * returns to this choice.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.ui.IdResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractCreditCardAddFragment;
import com.meldelia.levelup.ui.fragment.AbstractSelectPaymentTypeFragment;
import com.meldelia.levelup.ui.fragment.AbstractSprintBillingWifiCheckFragment;

/** This fragment asks which payment method to add. */
public final class RegistrationFlowActivity$SelectPaymentTypeFragmentImpl extends
        AbstractSelectPaymentTypeFragment {

    @Override
    public final void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        getActivity().setTitle(LevelUpUiResourceIds.levelup_title_select_payment_type);
    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        final ViewGroup content = (ViewGroup) view
                .findViewById(IdResourceIds.levelup_fragment_content);

        final LayoutInflater inflater = getActivity().getLayoutInflater();
        // Because attachToRoot is true, the row is added to content and the call returns content
        // itself, so the skip button is then looked up inside the container.
        final View skip = inflater.inflate(LayoutResourceIds.levelup_select_payment_type_skip_row,
                content, true);

        skip.findViewById(IdResourceIds.levelup_payment_type_skip).setOnClickListener(
                new SelectPaymentTypeSkipClickListener(this));
    }

    @Override
    public final void onCreditCardSelected() {
        // Passing true records the transaction on the back stack, unlike the sign-up step, which
        // clears the stack.
        RegistrationFlowActivity.showContentFragment(getActivity(),
                new RegistrationFlowActivity$CreditCardAddFragmentImpl(),
                AbstractCreditCardAddFragment.class.getName(), true);
    }

    @Override
    public final void onSprintBillingSelected() {
        RegistrationFlowActivity.showContentFragment(getActivity(),
                new RegistrationFlowActivity$SprintBillingWifiCheckFragmentImpl(),
                AbstractSprintBillingWifiCheckFragment.class.getName(), true);
    }
}
