/*
 * Loads one stored location by the id held in the fragment's arguments and fills two text views
 * with its name and street address. The id travels from initArguments through the arguments bundle
 * to onCreateLoader, which builds the loader that the loader manager runs after onActivityCreated.
 * onLoadFinished then fills the views and makes the whole view open the full details screen with
 * the loaded location.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.loader.LocationLoader;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.IntentUtil;
import com.meldelia.levelup.ui.util.ViewUtils;

/**
 * Shows the name and address of the stored location whose id its arguments hold.
 */
public final class LocationDetailsActivity$LocationDetailsFragment extends Fragment
        implements LoaderCallbacks<Location> {

    /**
     * Argument key of the location's id.
     */
    private static final String ARG_LOCATION_ID =
            ExtraKeys.getKey(LocationDetailsActivity$LocationDetailsFragment.class, "id");

    /**
     * The location loader's id.
     */
    private static final int LOADER_ID = IdGenerator.nextId();

    /**
     * @param args the fragment's new arguments.
     * @param locationId the id of the location to show.
     */
    public void initArguments(final Bundle args, final long locationId) {
        // Must run before the fragment is added, since the support library refuses new arguments
        // once a fragment is active; the caller's bundle keeps any entries it already holds.
        args.putLong(ARG_LOCATION_ID, locationId);
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutResourceIds.levelup_fragment_location_details, container,
                false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // No loader args are passed because onCreateLoader reads the id from the fragment's
        // arguments; an existing loader with this id is reused rather than rebuilt.
        getLoaderManager().initLoader(LOADER_ID, null, this);
    }

    @Override
    public Loader<Location> onCreateLoader(final int id, final Bundle args) {
        return new LocationLoader(getActivity(), getArguments().getLong(ARG_LOCATION_ID));
    }

    @Override
    public void onLoadFinished(final Loader<Location> loader, final Location location) {
        // A null result leaves the views as inflated and sets no click listener, so a click opens
        // nothing.
        if (null != location) {
            ViewUtils.<TextView>findView(getView(), android.R.id.text1).setText(
                    location.getName());
            ViewUtils.<TextView>findView(getView(), android.R.id.text2).setText(
                    location.getStreetAddress());
            // Each load replaces the listener, so a click sends the location from the latest load.
            getView().setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    final Intent intent = IntentUtil.createIntent(getActivity(),
                            LevelUpUiResourceIds.levelup_activity_location_full_details);
                    LocationFullDetailsActivity.putLocationExtra(intent, location);
                    startActivity(intent);
                }
            });
        }
    }

    @Override
    public void onLoaderReset(final Loader<Location> loader) {
        // The views keep the last location.
    }
}
