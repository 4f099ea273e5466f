package com.meldelia.levelup.ui.activity;

import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.ActionBar;

/**
 * Selects the action bar's tab of the page that a swipe shows.
 */
public final class RewardsPageChangeListener extends ViewPager.SimpleOnPageChangeListener {

    /**
     * The action bar whose tabs follow the pages.
     */
    private final ActionBar actionBar;

    /**
     * @param activity the rewards screen.
     * @param actionBar its action bar, one tab per page.
     */
    public RewardsPageChangeListener(final RewardsActivity activity, final ActionBar actionBar) {
        super();
        this.actionBar = actionBar;
    }

    @Override
    public void onPageSelected(final int position) {
        // Page and tab indexes must match one to one, so page 1 selects tab 1.
        this.actionBar.setSelectedNavigationItem(position);
    }
}
