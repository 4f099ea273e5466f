/*
 * Shows a one-button screen whose click claims a campaign: it reads the campaign id from an
 * integer resource, builds the claims path, and starts a worker with a POST and the subclass's
 * callback, which receives the claim.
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
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.IntegerResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;

/**
 * Offers the assimilation campaign (integer levelup_assimilation_campaign_id); its button claims
 * it with POST v15 campaigns/{id}/claims, which answers with the claim.
 */
public abstract class AbstractAssimilationFragment extends Fragment {

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        final View view = inflater.inflate(LayoutResourceIds.levelup_fragment_assimilation,
                container, false);
        view.findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The id is read when the button is pressed; for an id of 7 the path becomes
                // campaigns/7/claims. createClaimCallback is called on every click, so each worker
                // gets whatever callback the subclass returns at that moment.
                LevelUpWorkerFragment.startWorker(getFragmentManager(), new LevelUpRequest(
                        getActivity(), HttpMethod.POST, "v15", CoreUtils.format(
                                "campaigns/%d/claims", getResources().getInteger(
                                        IntegerResources.levelup_assimilation_campaign_id)),
                        null, null, new AccessTokenCacheRetriever()), createClaimCallback(), null,
                        null, null);
            }
        });
        return view;
    }

    /**
     * @return the callback that gets the claim.
     */
    protected abstract AbstractSubmitRequestCallback<?> createClaimCallback();
}
