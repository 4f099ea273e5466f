/*
 * Shows full details for the Location in the intent. On first creation, one transaction adds the
 * details fragment to the content view plus three worker fragments that fetch the location again,
 * the loyalty data of its merchant and its web links. Each worker gets its own tag built from this
 * class name. When the activity is recreated nothing is added.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentTransaction;

import com.meldelia.levelup.core.model.Location;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LocationRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LoyaltyRequestFactory;
import com.meldelia.levelup.core.net.request.factory.WebLinkRequestFactory;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.ViewIdResourceIds;
import com.meldelia.levelup.ui.callback.LocationRefreshCallback;
import com.meldelia.levelup.ui.callback.LoyaltyRefreshCallback;
import com.meldelia.levelup.ui.callback.WebLinkRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.LocationFullDetailsFragment;

/**
 * Activity that wraps the {@link LocationFullDetailsFragment}.
 */
public class LocationFullDetailsActivity extends AbstractLevelUpActivity {

    /**
     * Refresh fragment tag.
     */
    private static final String locationRefreshFragmentTag =
            LocationFullDetailsActivity.class.getName() + ".LOCATION_REFRESH_FRAGMENT";

    /**
     * Loyalty refresh fragment tag.
     */
    private static final String loyaltyRefreshFragmentTag =
            LocationFullDetailsActivity.class.getName() + ".LOYALTY_REFRESH_FRAGMENT";

    /**
     * Web link refresh fragment tag.
     */
    private static final String webLinkRefreshFragmentTag =
        LocationFullDetailsActivity.class.getName() + ".WEB_LINK_REFRESH_FRAGMENT";

    /**
     * Intent extra key for the location.
     */
    private static final String LOCATION_EXTRA =
            ExtraKeys.getKey(LocationFullDetailsActivity.class, "location");

    /**
     * Put the location to show in the given intent.
     * 
     * @param intent The intent add the location to.
     * @param location the location.
     */
    public static void putLocationExtra(final Intent intent,
            final Location location) {
        intent.putExtra(LOCATION_EXTRA, location);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_full_location_details);
        setTitle(LevelUpUiResourceIds.levelup_title_location_details);

        // Fragments are added only on first creation; with saved state the fragment manager
        // already holds them.
        if (null == savedInstanceState) {
            final FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();

            final Location location =
                    getIntent().getParcelableExtra(LOCATION_EXTRA);

            final LocationFullDetailsFragment details = new LocationFullDetailsFragment();
            // The fragment receives the full Location from the intent, unlike
            // LocationDetailsActivity, which passes only the ID.
            details.initArguments(new Bundle(), location);

            transaction.add(ViewIdResourceIds.levelup_activity_content, details,
                    LocationFullDetailsFragment.class.getName());

            /*
             * Asynchronously fetch the latest location details.
             */
            {
                // The factory is used only for its context; the request below is built by hand.
                final AbstractRequestFactory locationIndex = new LocationRequestFactory(
                        this);

                final long locationId = location.getId();

                // A GET on API version v14: for location ID 123 the path is locations/123. No
                // access token retriever is passed, unlike the web links request.
                final LevelUpRequest request = new LevelUpRequest(locationIndex.context,
                        HttpMethod.GET, "v14",
                        CoreUtils.format("locations/%d", Long.valueOf(locationId)), null, null);

                // The callback gets the same tag as its worker fragment.
                final LocationRefreshCallback refreshCallback =
                        new LocationRefreshCallback(request,
                                locationRefreshFragmentTag);

                // The workers go into the same transaction, so they are committed together with
                // the details fragment.
                transaction.add(
                        LevelUpWorkerFragment.newInstance(request, refreshCallback),
                        locationRefreshFragmentTag);
            }

            /*
             * Asynchronously fetch any program-based loyalty information.
             */
            {
                // Loyalty is fetched with a cached access token and keyed by the location's
                // merchant ID, not its location ID.
                final LoyaltyRequestFactory loyalty =
                        new LoyaltyRequestFactory(this,
                                new AccessTokenCacheRetriever());

                final AbstractRequest request = loyalty.buildGetLoyaltyRequest(location.getMerchantId());

                final LoyaltyRefreshCallback refreshCallback =
                        new LoyaltyRefreshCallback(request,
                                loyaltyRefreshFragmentTag);

                transaction.add(LevelUpWorkerFragment.newInstance(request, refreshCallback),
                        loyaltyRefreshFragmentTag);
            }

            /*
             * Asynchronously fetch any web links for the location.
             */
            {
                final AbstractRequestFactory webLinks = new WebLinkRequestFactory(this);

                final long locationId = location.getId();

                // Uses API version v15 and the factory's access token retriever; the %s pattern
                // gives locations/123/web_links for ID 123.
                final LevelUpRequest request = new LevelUpRequest(webLinks.context,
                        HttpMethod.GET, "v15",
                        CoreUtils.format("locations/%s/web_links", Long.valueOf(locationId)), null,
                        null, webLinks.accessTokenRetriever);

                // This callback takes only the location ID, with no request or tag.
                final WebLinkRefreshCallback refreshCallback = new WebLinkRefreshCallback(location.getId());

                transaction.add(LevelUpWorkerFragment.newInstance(request, refreshCallback),
                    webLinkRefreshFragmentTag);
            }

            // Nothing is started until this single commit adds all four fragments.
            transaction.commit();
        }
    }
}
