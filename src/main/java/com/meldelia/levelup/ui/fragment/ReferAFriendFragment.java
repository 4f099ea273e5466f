/*
 * Inflates the layout. Once the activity exists, it starts a single CampaignLoader for the
 * campaign id read from the integer resources. It writes the loaded campaign's name into text1
 * each time a non-null result arrives.
 */
package com.meldelia.levelup.ui.fragment;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Campaign;
import com.meldelia.levelup.ui.IntegerResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.loader.CampaignLoader;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.ViewUtils;

/**
 * Shows the stored refer-a-friend campaign (integer levelup_refer_a_friend_campaign_id), again
 * when the campaigns table changes.
 */
public final class ReferAFriendFragment extends Fragment implements LoaderCallbacks<Campaign> {

    /**
     * The campaign loader's id.
     */
    private static final int LOADER_ID = IdGenerator.nextId();

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutResourceIds.levelup_fragment_refer_a_friend, container,
                false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initLoader reuses a loader already registered under LOADER_ID, for example after a
        // configuration change, instead of starting a new one.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Campaign> onCreateLoader(final int id, final Bundle args) {
        // This is the only loader the fragment starts, so the id argument is not checked.
        return new CampaignLoader(getActivity(), getResources().getInteger(
                IntegerResourceIds.levelup_refer_a_friend_campaign_id));
    }

    @Override
    public void onLoadFinished(final Loader<Campaign> loader, final Campaign campaign) {
        // A null campaign leaves the text as it was.
        if (null != campaign) {
            ViewUtils.<TextView>findView(getView(), android.R.id.text1).setText(campaign.getName());
        }
    }

    @Override
    public void onLoaderReset(final Loader<Campaign> loader) {
        // The view keeps what it shows.
    }
}
