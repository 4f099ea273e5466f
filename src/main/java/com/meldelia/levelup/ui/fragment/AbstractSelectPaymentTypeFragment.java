/*
 * Inflates the payment type layout and connects its two buttons to abstract callbacks. Choosing a
 * credit card calls onCreditCardSelected, and choosing carrier billing calls
 * onSprintBillingSelected, so each subclass decides what follows. The listeners are set on the
 * freshly inflated view, so they are in place before the view is returned and shown.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.R;
import com.meldelia.levelup.ui.LayoutResourceIds;

/**
 * Asks which payment method to add: a credit card or carrier (Sprint) billing.
 */
public abstract class AbstractSelectPaymentTypeFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_select_payment_type,
                container, false);
        // These ids come from R directly, while the layout id comes from LayoutResourceIds; a
        // layout swapped in there must still contain both ids, or findViewById returns null here.
        view.findViewById(R.id.levelup_payment_type_credit_card).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        onCreditCardSelected();
                    }
                });
        view.findViewById(R.id.levelup_payment_type_sprint).setOnClickListener(
                new View.OnClickListener() {

                    @Override
                    public void onClick(final View v) {
                        onSprintBillingSelected();
                    }
                });
        return view;
    }

    /**
     * The user chose to add a credit card.
     */
    public abstract void onCreditCardSelected();

    /**
     * The user chose carrier billing.
     */
    public abstract void onSprintBillingSelected();
}
