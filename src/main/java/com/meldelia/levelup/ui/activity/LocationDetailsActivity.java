/*
 * Shows details for one location. Callers store the Location in the intent with putLocationExtra;
 * onCreate requires that extra and, on first creation only, passes the location's ID to a
 * LocationDetailsFragment placed in the content view.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.ViewIdResourceIds;

public class LocationDetailsActivity extends AbstractLevelUpActivity {

    /**
     * Put the location to show in the given intent.
     * 
     * @param intent The intent add the location to.
     * @param location the location.
     */
    public static void putLocationExtra(final Intent intent, final Location location) {
        intent.putExtra(LOCATION_EXTRA, location);
    }

    /**
     * Intent extra key for the location.
     */
    private static final String LOCATION_EXTRA = ExtraKeys.getKey(LocationDetailsActivity.class,
            "location");

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_location_details);
        setTitle(LevelUpUiResourceIds.levelup_title_location_details);

        // The check runs after the layout and title are set, so a missing extra throws
        // IllegalArgumentException from onCreate.
        if (!getIntent().hasExtra(LOCATION_EXTRA)) {
            throw new IllegalArgumentException("location cannot be null");
        }

        // On recreation the fragment manager restores the existing fragment, so none is added.
        if (savedInstanceState == null) {
            final long locationId = ((Location) getIntent().getParcelableExtra(LOCATION_EXTRA)).getId();
            LocationDetailsActivity$LocationDetailsFragment fragment = new LocationDetailsActivity$LocationDetailsFragment();
            // Only the location's ID reaches the fragment, not the whole Location.
            fragment.initArguments(new Bundle(), locationId);
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(ViewIdResourceIds.levelup_activity_content, fragment,
                            fragment.getClass().getName()).commit();
        }
    }

}
