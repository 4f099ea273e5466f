package com.meldelia.levelup.ui.activity;

import android.os.Bundle;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.ViewIdResourceIds;
import com.meldelia.levelup.ui.fragment.WebViewLoadingFragment;
import com.meldelia.levelup.ui.util.IdGenerator;

/**
 * Activity that displays the menu.
 */
public final class MenuActivity extends AbstractLevelUpActivity {

    /**
     * ID for the loader started in {@link #onCreate(Bundle)}.
     */
    /* package */static final int menuLoaderId = IdGenerator.nextId();

    /**
     * Shows the menu web page if the app constants have a menu URL and it isn't shown yet.
     *
     * @param activity The activity to show the menu in.
     * @param constants The app constants.
     */
    /* package */static void showMenu(final MenuActivity activity, final AppConstants constants) {
        final String menuUrl = constants.getMenuUrl();
        // Without a menu URL nothing is shown.
        if (menuUrl != null) {
            final String name = WebViewLoadingFragment.class.getName();
            // The tag check stops repeated loader results from stacking web view fragments.
            if (activity.getSupportFragmentManager().findFragmentByTag(name) == null) {
                final WebViewLoadingFragment fragment = new WebViewLoadingFragment();
                fragment.initArguments(new Bundle(), menuUrl,
                        activity.getString(LevelUpUiResourceIds.levelup_url_menu_internal_prefix));
                // Committed with commitAllowingStateLoss(), unlike the commit() calls used elsewhere
                // in these activities.
                activity.getSupportFragmentManager().beginTransaction()
                        .add(ViewIdResourceIds.levelup_activity_content, fragment, name)
                        .commitAllowingStateLoss();
            }
        }
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.setContentView(LayoutResourceIds.levelup_activity_menu);

        this.setTitle(LevelUpUiResourceIds.levelup_title_menu);

        // The loader's callbacks call showMenu when app constants arrive.
        this.getSupportLoaderManager().initLoader(menuLoaderId, null,
                new MenuLoaderCallbacks(this));
    }
}
