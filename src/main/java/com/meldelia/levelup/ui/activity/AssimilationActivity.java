/*
 * Shows the assimilation layout and, on a fresh start only, starts a worker fragment that fetches
 * one campaign and passes the result to CampaignRefreshCallback together with the campaign content
 * URI and an id selection. The campaign id is read from an integer resource, so which campaign is
 * fetched is decided by resources rather than code.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.CampaignRequestFactory;
import com.meldelia.levelup.core.storage.provider.CampaignColumns;
import com.meldelia.levelup.ui.IntegerResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.CampaignRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Locale;

/**
 * Activity that fetches the assimilation campaign and shows the assimilation screen.
 */

public class AssimilationActivity extends AbstractLevelUpActivity {

    @SuppressWarnings("boxing")
    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResourceIds.levelup_activity_assimilation);
        setTitle(LevelUpUiResourceIds.levelup_title_assimilation);

        // Skipped when state is being restored, so the worker starts once per fresh creation.
        if (null == savedInstanceState) {
            final Context applicationContext = getApplicationContext();
            final FragmentManager fragmentManager = getSupportFragmentManager();

            final Resources resources = applicationContext.getResources();

            final int campaignId = resources
                    .getInteger(IntegerResources.levelup_assimilation_campaign_id);

            // The factory and the content URI are both built with the application context rather
            // than the activity.
            final AbstractRequest request = new CampaignRequestFactory(applicationContext,
                    new AccessTokenCacheRetriever()).getCampaignRequest(campaignId);

            // Formatting with Locale.US gives the selection "id = ?"; for a campaign id of 42 the
            // argument array is {"42"}, matching the id column against that campaign.
            LevelUpWorkerFragment.startWorker(fragmentManager, request, new CampaignRefreshCallback(
                    request, CampaignRefreshCallback.class.getName()),
                    CampaignColumns.getContentUri(applicationContext),
                    String.format(Locale.US, "%s = ?", "id"),
                    new String[] { Integer.toString(campaignId) });
        }
    }
}
