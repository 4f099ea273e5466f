/*
 * Supplies a two-page pager with matching tab titles: page 0 shows loyalty progress at one
 * merchant, and page 1 shows a visit-based campaign's name and the user's visit progress. Both
 * pages are the same Page class, told apart by a boolean argument. Each page starts its loaders in
 * onActivityCreated and builds them in onCreateLoader according to the loader id and that
 * argument. onLoadFinished handles every result by its runtime type. The merchant and campaign ids
 * come from integer resources, not from arguments.
 */
package com.meldelia.levelup.ui.activity;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelia.levelup.core.model.CampaignV15;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.storage.provider.UserStateColumns;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.IntegerResourceIds;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.loader.CampaignV15Loader;
import com.meldelia.levelup.ui.loader.CursorLoaderBase;
import com.meldelia.levelup.ui.loader.MerchantLoyaltyLoader;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.ViewUtils;

/**
 * The pages of a {@link RewardsActivity}: the loyalty at the merchant of integer
 * levelup_locations_list_merchant_id, then the visit-based campaign of integer
 * levelup_visit_based_loyalty_campaign_id with the user's progress in it.
 */
public final class RewardsPagerAdapter extends FragmentPagerAdapter {

    /**
     * The pages, in tab order.
     */
    /* package */ final Fragment[] fragments = { Page.newInstance(false), Page.newInstance(true) };

    /**
     * The pages' titles.
     */
    /* package */ final CharSequence[] titles;

    /**
     * @param fragmentManager the manager of the pages.
     * @param activity the rewards screen.
     */
    public RewardsPagerAdapter(final FragmentManager fragmentManager,
            final RewardsActivity activity) {
        super(fragmentManager);
        // Titles are read from the activity's strings in the same order as the fragments array:
        // index 0 is loyalty and index 1 is visits.
        this.titles = new CharSequence[] {
            activity.getString(LevelUpUiResourceIds.levelup_title_rewards_tab_loyalty),
            activity.getString(LevelUpUiResourceIds.levelup_title_rewards_tab_visits) };
    }

    @Override
    public Fragment getItem(final int position) {
        // Returns the instances built with the adapter rather than new ones; FragmentPagerAdapter
        // asks only when no fragment for that position is attached yet.
        return this.fragments[position];
    }

    @Override
    public int getCount() {
        return this.fragments.length;
    }

    /**
     * One page, as stored: the loyalty progress, or the campaign's name and the user's progress
     * in it; each part shows again when its table changes.
     */
    public static final class Page extends Fragment implements LoaderCallbacks<Object> {

        /**
         * Argument key: true for the visit-based campaign's page.
         */
        private static final String ARG_VISITS = ExtraKeys.getKey(Page.class, "visits");

        /**
         * The loyalty or campaign loader's id.
         */
        private static final int LOADER_ID = IdGenerator.nextId();

        /**
         * The user state loader's id.
         */
        private static final int USER_STATE_LOADER_ID = IdGenerator.nextId();

        /**
         * @param visits true for the visit-based campaign's page, false for the loyalty's.
         * @return the page.
         */
        /* package */ static Page newInstance(final boolean visits) {
            final Page page = new Page();
            final Bundle args = new Bundle();
            args.putBoolean(ARG_VISITS, visits);
            page.setArguments(args);
            return page;
        }

        @Override
        public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
                final Bundle savedInstanceState) {
            return inflater.inflate(LayoutResourceIds.levelup_fragment_rewards_progress,
                    container, false);
        }

        @Override
        public void onActivityCreated(final Bundle savedInstanceState) {
            super.onActivityCreated(savedInstanceState);
            // Both pages use the same LOADER_ID, but each page has its own loader manager, so the
            // ids do not collide.
            getLoaderManager().initLoader(LOADER_ID, null, this);
            // Only the visits page also loads user state; the loyalty page gets its percent from
            // the loyalty loader alone.
            if (getArguments().getBoolean(ARG_VISITS)) {
                getLoaderManager().initLoader(USER_STATE_LOADER_ID, null, this);
            }
        }

        @SuppressWarnings({ "unchecked", "rawtypes" })
        @Override
        public Loader<Object> onCreateLoader(final int id, final Bundle args) {
            final Context context = getActivity();
            final long campaignId = getResources().getInteger(
                    IntegerResourceIds.levelup_visit_based_loyalty_campaign_id);
            // User state is matched by id first; any other id builds the page's main loader
            // according to the visits argument.
            if (USER_STATE_LOADER_ID == id) {
                // Selects user state rows whose campaign id equals the resource's id, passed as a
                // bound argument string.
                return new CursorLoaderBase<Object>(context,
                        UserStateColumns.getContentUri(context), UserStateColumns.CAMPAIGN_ID
                                + " = ?", new String[] { Long.toString(campaignId) }, null) {

                    @Override
                    protected Object buildResult(final Cursor cursor) {
                        final ContentValues userState = new ContentValues();
                        // Copies the cursor's current row into a map keyed by column name, which
                        // onLoadFinished reads back by the UserStateColumns names.
                        DatabaseUtils.cursorRowToContentValues(cursor, userState);
                        return userState;
                    }
                };
            }
            // The raw casts let loaders of other result types stand as Loader<Object>, which the
            // shared callbacks need.
            return getArguments().getBoolean(ARG_VISITS)
                    ? (Loader) new CampaignV15Loader(context, campaignId)
                    : (Loader) new MerchantLoyaltyLoader(context, getResources().getInteger(
                            IntegerResourceIds.levelup_locations_list_merchant_id));
        }

        @Override
        public void onLoadFinished(final Loader<Object> loader, final Object data) {
            final ProgressBar progress = ViewUtils.findView(getView(), android.R.id.progress);
            final TextView text = ViewUtils.findView(getView(), android.R.id.text2);
            // The type check is what tells the three results apart, since one callback serves
            // every loader.
            if (data instanceof Loyalty) {
                // The same percent sets the bar and is formatted into text2.
                final int percent = ((Loyalty) data).getProgressPercent();
                progress.setProgress(percent);
                text.setText(getString(LevelUpUiResourceIds.rewards_percent_format, percent));
            } else if (data instanceof CampaignV15) {
                // Only the campaign's name is shown here; its progress comes from the user state
                // result, which can arrive before or after this one.
                ViewUtils.<TextView>findView(getView(), android.R.id.text1).setText(
                        ((CampaignV15) data).getName());
            } else if (data instanceof ContentValues) {
                final ContentValues userState = (ContentValues) data;
                // The stored percent is a double cut to an int by intValue, so 62.7 shows as 62.
                progress.setProgress(userState.getAsDouble(
                        UserStateColumns.CURRENT_CYCLE_PERCENT_COMPLETE).intValue());
                // The format gets the qualified visit count first, then the number of visits still
                // needed for the next reward.
                text.setText(getString(LevelUpUiResourceIds.rewards_progress_indicator_text_format,
                        userState.getAsInteger(UserStateColumns.NUM_QUALIFIED_VISITS),
                        userState.getAsInteger(UserStateColumns.NUM_VISITS_FROM_NEXT_REWARD)));
            }
        }

        @Override
        public void onLoaderReset(final Loader<Object> loader) {
            // The views keep what they show.
        }
    }
}
