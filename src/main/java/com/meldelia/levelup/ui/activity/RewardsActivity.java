/*
 * Builds a swipeable rewards screen whose action-bar tabs and ViewPager pages both come from
 * RewardsPagerAdapter. Selecting a tab moves the pager through onTabSelected, and page changes go
 * to a RewardsPageChangeListener built with the action bar. On a fresh start only (no saved
 * state), onCreate also starts LevelUpWorkerFragment workers for loyalty data and, when a campaign
 * id is configured, for that campaign and its user state. Each worker gets a request, a refresh
 * callback tagged by class, a content URI, and a "column = ?" selection with one id argument
 * naming the row it concerns. The workers are started only after the pager and tabs are in place.
 */
package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.ViewGroup.LayoutParams;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.ActionBar.Tab;
import com.actionbarsherlock.internal.widget.CapitalizingTextView;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.CampaignRequestFactory;
import com.meldelia.levelup.core.net.request.factory.CampaignUserStateRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LoyaltyRequestFactory;
import com.meldelia.levelup.core.storage.provider.CampaignV15Columns;
import com.meldelia.levelup.core.storage.provider.LoyaltyColumns;
import com.meldelia.levelup.core.storage.provider.UserStateColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.AttrResourceIds;
import com.meldelia.levelup.ui.IdResourceIds;
import com.meldelia.levelup.ui.IntegerResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.CampaignV15RefreshCallback;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.callback.UserStateRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import java.util.Locale;

/**
 * Contains the loyalty and campaign fragments in a tabbed view.
 */
public final class RewardsActivity extends AbstractLevelUpActivity implements ActionBar.TabListener {

    /**
     * Source of both the pages and the tab labels; titles[position] is read for each index of
     * fragments, so the two arrays must have matching order and length.
     */
    RewardsPagerAdapter adapter;

    /**
     * Assigned in onCreate before any tab is added; onTabSelected reads it without a null check.
     */
    ViewPager pager;

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_rewards);
        setTitle(LevelUpUiResourceIds.levelup_title_rewards);

        final ActionBar actionBar = getSupportActionBar();
        actionBar.setNavigationMode(ActionBar.NAVIGATION_MODE_TABS);

        // Set up the adapter and swipe-to-change-tabs pager.
        adapter = new RewardsPagerAdapter(getSupportFragmentManager(), this);
        // The pager gets its adapter before the tab loop, so onTabSelected already has a target
        // when a tab is selected.
        pager = (ViewPager) findViewById(IdResourceIds.pager);
        pager.setAdapter(adapter);
        // Page swipes are reported to this listener; tab clicks take the opposite route through
        // onTabSelected.
        pager.setOnPageChangeListener(new RewardsPageChangeListener(this, actionBar));

        // Read once for all tabs; when the string is non-empty, each tab gets a custom text view
        // in that font; otherwise the default tab text from setText is kept.
        final String tabbarFont = getResources().getString(LevelUpUiResourceIds.levelup_font_tabbar);
        // Add each selector tab according to the desired fragments.
        for (int position = 0; position < adapter.fragments.length; position++) {
            final Tab tab = actionBar.newTab();
            tab.setText(adapter.titles[position]);
            tab.setTabListener(this);
            if (!tabbarFont.isEmpty()) {
                // Apply the custom tabbar font to the TabView wrapping the tab text.
                final TextView tabTextView =
                        new CapitalizingTextView(this, null, AttrResourceIds.actionBarTabTextStyle);
                tabTextView.setText(adapter.titles[position]);
                // Long titles are cut with an ellipsis at the end instead of wrapping inside the
                // tab.
                tabTextView.setEllipsize(TextUtils.TruncateAt.END);
                final LinearLayout.LayoutParams tabTextViewLayoutParams =
                        new LinearLayout.LayoutParams(LayoutParams.WRAP_CONTENT,
                                LayoutParams.WRAP_CONTENT);
                // WRAP_CONTENT in both directions plus CENTER_VERTICAL centres the text vertically
                // within the tab's LinearLayout.
                tabTextViewLayoutParams.gravity = Gravity.CENTER_VERTICAL;
                tabTextView.setLayoutParams(tabTextViewLayoutParams);
                // Calligraphy applies the font named by the resource to this single view.
                uk.co.chrisjenx.calligraphy.CalligraphyUtils.applyFontToTextView(this, tabTextView,
                        tabbarFont);
                tab.setCustomView(tabTextView);
            }

            actionBar.addTab(tab);
        }

        // On recreation the saved state is non-null, so no second round of refresh requests is
        // started from here.
        if (savedInstanceState == null) {
            final long loyaltyMerchantId;

            // The integer resource is widened to long; a value of 0 skips the loyalty refresh
            // entirely.
            loyaltyMerchantId = getResources().getInteger(
                    IntegerResourceIds.levelup_locations_list_merchant_id);

            if (0L != loyaltyMerchantId) {
                // Launch the loyalty refresh.
                final FragmentManager loyaltyFragmentManager = getSupportFragmentManager();
                final AbstractRequest loyaltyRequest = new LoyaltyRequestFactory(this,
                        new AccessTokenCacheRetriever()).buildGetLoyaltyRequest(loyaltyMerchantId);
                // The selection and argument scope the worker to one merchant row. For an id of
                // 42, the selection is "merchant_id = ?" with arguments {"42"}.
                LevelUpWorkerFragment.startWorker(loyaltyFragmentManager, loyaltyRequest,
                        new LoyaltyRefreshCallback(loyaltyRequest,
                                CoreUtils.getTag(LoyaltyRefreshCallback.class)),
                        LoyaltyColumns.getContentUri(this),
                        String.format(Locale.US, "%s = ?", "merchant_id"),
                        new String[] { Long.toString(loyaltyMerchantId) });
            }

            // A value of 0 skips both the campaign refresh and the user-state refresh below.
            final long vbsCampaignId =
                    getResources().getInteger(IntegerResourceIds.levelup_visit_based_loyalty_campaign_id);
            if (0L != vbsCampaignId) {
                // Start campaign refresh.
                final FragmentManager campaignFragmentManager = getSupportFragmentManager();
                final AbstractRequestFactory campaignFactory = new CampaignRequestFactory(this,
                        new AccessTokenCacheRetriever());
                // Built directly rather than through a factory builder method, reusing the
                // factory's context and token retriever. For campaign id 7 the path is
                // "campaigns/7" under "v15".
                final LevelUpRequest campaignRequest = new LevelUpRequest(campaignFactory.context,
                        HttpMethod.GET, "v15",
                        CoreUtils.format("%s/%d", "campaigns", Long.valueOf(vbsCampaignId)), null, null,
                        campaignFactory.accessTokenRetriever);
                // Scoped to the campaign row with selection "id = ?" and the campaign id as the
                // only argument.
                LevelUpWorkerFragment.startWorker(campaignFragmentManager, campaignRequest,
                        new CampaignV15RefreshCallback(campaignRequest,
                                CoreUtils.getTag(CampaignV15RefreshCallback.class)),
                        CampaignV15Columns.getContentUri(this),
                        String.format(Locale.US, "%s = ?", "id"),
                        new String[] { Long.toString(vbsCampaignId) });

                // Start user_state refresh.
                final FragmentManager userStateFragmentManager = getSupportFragmentManager();
                final AbstractRequestFactory userStateFactory = new CampaignUserStateRequestFactory(this,
                        new AccessTokenCacheRetriever());
                // For campaign id 7 the path becomes "campaigns/7/user_state". The callback also
                // receives the id, and the selection filters on "campaign_id".
                final LevelUpRequest userStateRequest = new LevelUpRequest(userStateFactory.context,
                        HttpMethod.GET, "v15",
                        CoreUtils.format("%s/%d/%s", "campaigns", Long.valueOf(vbsCampaignId), "user_state"),
                        null, null, userStateFactory.accessTokenRetriever);
                LevelUpWorkerFragment.startWorker(userStateFragmentManager, userStateRequest,
                        new UserStateRefreshCallback(userStateRequest,
                                CoreUtils.getTag(UserStateRefreshCallback.class), vbsCampaignId),
                        UserStateColumns.getContentUri(this),
                        String.format(Locale.US, "%s = ?", "campaign_id"),
                        new String[] { Long.toString(vbsCampaignId) });
            }
        }
    }

    /**
     * Tapping the already-selected tab does nothing; the pager is already on that page.
     */
    @Override
    public final void onTabReselected(final Tab tab, final FragmentTransaction tx) {
        // ignore reselected actions
    }

    @Override
    public final void onTabSelected(final Tab tab, final FragmentTransaction tx) {
        // Tab position maps directly to the pager page because tabs were added in adapter order.
        pager.setCurrentItem(tab.getPosition());
    }

    /**
     * Nothing to undo when a tab loses selection; the next onTabSelected moves the pager.
     */
    @Override
    public final void onTabUnselected(final Tab tab, final FragmentTransaction tx) {
        // ignore unselected actions
    }
}
