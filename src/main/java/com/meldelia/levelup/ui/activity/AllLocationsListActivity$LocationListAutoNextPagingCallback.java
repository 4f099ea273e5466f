/*
 * Paging callback for location lists that wraps a delegate worker callback, supplies a
 * location-list request factory, and hands each next-page request to the hosting activity. In
 * AllLocationsListActivity, startRequest looks for an earlier worker fragment and reuses its
 * callback, so successive pages keep going through the same callback and delegate.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.LocationList;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.RequestLocationProvider;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.LocationListRequestFactory;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.callback.AbstractAutoNextPagingCallback;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;

final class AllLocationsListActivity$LocationListAutoNextPagingCallback extends
        AbstractAutoNextPagingCallback<LocationList> {

    /**
     * Rebuilds the callback from a Parcel through the Parcel constructor.
     */
    public static final Parcelable.Creator<AllLocationsListActivity$LocationListAutoNextPagingCallback> CREATOR = createCreator(
            AllLocationsListActivity$LocationListAutoNextPagingCallback.class);

    /**
     * Creates a callback which wraps a delegate {@link LevelUpWorkerCallback}.
     * 
     * @param callback the delegate callback.
     */
    public AllLocationsListActivity$LocationListAutoNextPagingCallback(
            final LevelUpWorkerCallback<LocationList> callback) {
        // The delegate receives the results; AllLocationsListActivity passes a
        // LocationListRefreshCallback stamped with the current time.
        super(callback);
    }

    public AllLocationsListActivity$LocationListAutoNextPagingCallback(
            final Parcel in) {
        super(in);
    }

    @Override
    protected final AbstractRequestFactory getRequestFactory(final Context context) {
        // The factory is given the application context rather than the context passed in.
        // RequestLocationProvider still receives the given context.
        return new LocationListRequestFactory(
                CoreUtils.nonNull(context.getApplicationContext()),
                new AccessTokenCacheRetriever(),
                new RequestLocationProvider(context));
    }

    /**
     * The hosting activity must be an AbstractLocationListActivity; any other FragmentActivity
     * makes the cast throw ClassCastException.
     */
    @Override
    protected final void requestNextPage(
            final FragmentActivity activity, final AbstractRequest request) {
        /*
         * Offload the work to the activity.
         */
        ((AbstractLocationListActivity) activity).startRequest(request);
    }
}
