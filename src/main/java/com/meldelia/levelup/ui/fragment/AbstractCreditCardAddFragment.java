/*
 * Shows the card form and, on each click, posts its fields to v15 credit_cards through a worker,
 * with the subclass's callback receiving the created card.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.callback.AbstractCreditCardCreateCallback;
import com.meldelia.levelup.ui.util.FormUtils;

/**
 * The card form: its fields are sent as {"credit_card": {"number", "expiration", "cvv",
 * "postal_code"}} to POST v15 credit_cards.
 */
public abstract class AbstractCreditCardAddFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_add_credit_card,
                container, false);
        view.findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The body is built from the view when the button is pressed, so it holds the
                // field values of that moment wrapped under credit_card; the view captured from
                // onCreateView is the form that was inflated.
                LevelUpWorkerFragment.startWorker(getFragmentManager(), new LevelUpRequest(
                        getActivity(), HttpMethod.POST, "v15", "credit_cards", null,
                        FormUtils.toBody(view, "credit_card"), new AccessTokenCacheRetriever()),
                        createCallback(), null, null, null);
            }
        });
        return view;
    }

    /**
     * @return the callback that gets the created card.
     */
    protected abstract AbstractCreditCardCreateCallback createCallback();
}
