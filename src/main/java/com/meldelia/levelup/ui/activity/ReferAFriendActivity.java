/*
 * On first creation, inflates the refer-a-friend layout, sets its title and starts a background
 * worker that fetches one campaign using the cached access token. The campaign id comes from an
 * integer resource. The worker gets the campaign content URI plus an id selection so it can match
 * the fetched row in local storage, and a CampaignRefreshCallback handles the response.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.CampaignRequestFactory;
import com.meldelia.levelup.core.storage.provider.CampaignColumns;
import com.meldelia.levelup.ui.IntegerResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.CampaignRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Locale;

/**
 * This activity contains the Refer a Friend view.
 */
public class ReferAFriendActivity extends AbstractLevelUpActivity {

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResourceIds.levelup_activity_refer_a_friend);

        setTitle(LevelUpUiResourceIds.levelup_title_refer_a_friend);

        // A null bundle means a first launch; when the activity is recreated no new worker is
        // started, so a rotation does not send the request a second time.
        if (savedInstanceState == null) {
            final Context context = getApplicationContext();
            final FragmentManager fragmentManager = getSupportFragmentManager();

            final int campaignId = context.getResources().getInteger(
                    IntegerResourceIds.levelup_refer_a_friend_campaign_id);

            final AbstractRequest request = new CampaignRequestFactory(context,
                    new AccessTokenCacheRetriever()).getCampaignRequest(campaignId);

            final CampaignRefreshCallback callback = new CampaignRefreshCallback(request,
                    CampaignRefreshCallback.class.getName());

            final Uri campaignUri = CampaignColumns.getContentUri(context);

            // With Locale.US this yields "id = ?", whose placeholder is filled from selectionArgs;
            // for example, campaign id 12 selects the row whose id is "12".
            final String selection = String.format(Locale.US, "%s = ?", "id");

            final String[] selectionArgs = new String[] { Integer.toString(campaignId) };

            LevelUpWorkerFragment.startWorker(fragmentManager, request, callback, campaignUri,
                    selection, selectionArgs);
        }
    }
}
