/*
 * Shows the argument's location at once, then starts three loaders. Their ids decide, in both
 * onCreateLoader and onLoadFinished, which loader is built and which view its result fills: the
 * location loader rewrites the name and address, the loyalty loader sets the progress bar, and the
 * web-links cursor loader rebuilds the link list. All three read the location from the arguments,
 * so initArguments must run before the fragment reaches onActivityCreated.
 */
package com.meldelia.levelup.ui.fragment;

import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.LoaderManager.LoaderCallbacks;
import android.support.v4.content.Loader;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.model.Loyalty;
import com.meldelia.levelup.core.model.WebLink;
import com.meldelia.levelup.core.storage.provider.WebLinkColumns;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.loader.CursorLoaderBase;
import com.meldelia.levelup.ui.loader.LocationLoader;
import com.meldelia.levelup.ui.loader.MerchantLoyaltyLoader;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.ViewUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Shows a location as stored (its name and address), the loyalty progress at its merchant and
 * its web links; each part shows again when its table changes.
 */
public final class LocationFullDetailsFragment extends Fragment
        implements LoaderCallbacks<Object> {

    /**
     * Argument key of the location.
     */
    private static final String ARG_LOCATION =
            ExtraKeys.getKey(LocationFullDetailsFragment.class, "location");

    /**
     * The location loader's id.
     */
    private static final int LOCATION_LOADER_ID = IdGenerator.nextId();

    /**
     * The loyalty loader's id.
     */
    private static final int LOYALTY_LOADER_ID = IdGenerator.nextId();

    /**
     * The web links loader's id.
     */
    private static final int WEB_LINKS_LOADER_ID = IdGenerator.nextId();

    /**
     * @param args the fragment's new arguments.
     * @param location the location to show.
     */
    public void initArguments(final Bundle args, final Location location) {
        args.putParcelable(ARG_LOCATION, location);
        // The location must be in the arguments before onActivityCreated, because getLocation
        // reads it back there and again in onCreateLoader.
        setArguments(args);
    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        return inflater.inflate(LayoutResourceIds.levelup_fragment_location_full_details,
                container, false);
    }

    @Override
    public void onActivityCreated(final Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Fills the text views from the argument before any loader returns, so the screen is not
        // blank while loading; a later location result overwrites them.
        showLocation(getLocation());
        getLoaderManager().initLoader(LOCATION_LOADER_ID, null, this);
        getLoaderManager().initLoader(LOYALTY_LOADER_ID, null, this);
        getLoaderManager().initLoader(WEB_LINKS_LOADER_ID, null, this);
    }

    @SuppressWarnings({ "unchecked", "rawtypes" })
    @Override
    public Loader<Object> onCreateLoader(final int id, final Bundle args) {
        final Location location = getLocation();
        if (LOCATION_LOADER_ID == id) {
            // The raw Loader cast lets loaders of other result types be returned as
            // Loader<Object>. onLoadFinished casts each result back, choosing the type by the same
            // id.
            return (Loader) new LocationLoader(getActivity(), location.getId());
        } else if (LOYALTY_LOADER_ID == id) {
            return (Loader) new MerchantLoyaltyLoader(getActivity(), location.getMerchantId());
        }
        // Any id other than the first two builds the web-links loader. It selects rows whose
        // location id equals this location's id; for example, location 42 gives the single
        // argument "42".
        return new CursorLoaderBase<Object>(getActivity(), WebLinkColumns.getContentUri(
                getActivity()), WebLinkColumns.LOCATION_ID + " = ?",
                new String[] { Long.toString(location.getId()) }, null) {

            @Override
            protected Object buildResult(final Cursor cursor) {
                final List<WebLink> links = new ArrayList<WebLink>();
                // The do/while reads the row the cursor is on before moving, so that row is always
                // included; the loop stops when moveToNext finds no further row.
                do {
                    links.add(new WebLink(
                            cursor.getString(cursor.getColumnIndexOrThrow(WebLinkColumns.TITLE)),
                            cursor.getString(cursor.getColumnIndexOrThrow(WebLinkColumns.WEB_URL)),
                            cursor.getInt(cursor.getColumnIndexOrThrow(
                                    WebLinkColumns.WEB_LINK_TYPE_ID))));
                } while (cursor.moveToNext());
                return links;
            }

            @Override
            protected Object getFallbackResult() {
                // An empty list rather than null, so that showWebLinks, which iterates it, only
                // clears the rows.
                return new ArrayList<WebLink>();
            }
        };
    }

    @SuppressWarnings("unchecked")
    @Override
    public void onLoadFinished(final Loader<Object> loader, final Object data) {
        final int id = loader.getId();
        if (LOCATION_LOADER_ID == id) {
            // A null result keeps the name and address already shown from the argument.
            if (null != data) {
                showLocation((Location) data);
            }
        } else if (LOYALTY_LOADER_ID == id) {
            // With no loyalty record the bar is shown empty, at progress 0.
            ViewUtils.<ProgressBar>findView(getView(), android.R.id.progress).setProgress(
                    null == data ? 0 : ((Loyalty) data).getProgressPercent());
        } else {
            // Any other loader is the web-links one, whose result is a list of links.
            showWebLinks((List<WebLink>) data);
        }
    }

    @Override
    public void onLoaderReset(final Loader<Object> loader) {
        // The views keep what they show.
    }

    /**
     * @return the location of the arguments.
     */
    private Location getLocation() {
        return getArguments().getParcelable(ARG_LOCATION);
    }

    /**
     * @param location the location to show.
     */
    private void showLocation(final Location location) {
        ViewUtils.<TextView>findView(getView(), android.R.id.text1).setText(location.getName());
        ViewUtils.<TextView>findView(getView(), android.R.id.text2).setText(
                location.getStreetAddress());
    }

    /**
     * Shows one row per link, which opens the link.
     *
     * @param links the links.
     */
    private void showWebLinks(final List<WebLink> links) {
        final ViewGroup list = ViewUtils.findView(getView(), android.R.id.list);
        // Clearing first makes each reload replace the rows instead of adding to them.
        list.removeAllViews();
        for (final WebLink link : links) {
            // Inflated without attaching, so the row can be set up and then added exactly once.
            final TextView row = (TextView) LayoutInflater.from(getActivity()).inflate(
                    android.R.layout.simple_list_item_1, list, false);
            row.setText(link.getTitle());
            row.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(final View view) {
                    // Each row's listener holds its own link and opens that URL in whatever
                    // activity handles ACTION_VIEW.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(link.getWebUrl())));
                }
            });
            list.addView(row);
        }
    }
}
