package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.request.factory.AbstractPagingRequestFactory;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;

/**
 * A paging callback that asks for the next page as soon as a page with a next-page link arrives.
 *
 * @param <T> the type of the parsed page.
 */
public abstract class AbstractAutoNextPagingCallback<T extends Parcelable>
        extends PagingLevelUpWorkerWrapperCallback<T> {

    /**
     * @param wrapped the callback that handles each page.
     */
    public AbstractAutoNextPagingCallback(final LevelUpWorkerCallback<T> wrapped) {
        super(wrapped);
    }

    /**
     * @param in the parcel to read from.
     */
    public AbstractAutoNextPagingCallback(final Parcel in) {
        super(in);
    }

    /**
     * @param context a context.
     * @return the list's request factory; an {@link AbstractPagingRequestFactory}.
     */
    protected abstract AbstractRequestFactory getRequestFactory(Context context);

    /**
     * Run the next page's request.
     *
     * @param activity the current activity.
     * @param request the next page's request.
     */
    protected abstract void requestNextPage(FragmentActivity activity, AbstractRequest request);

    /**
     * Records the link, then requests the next page if there is one.
     */
    @Override
    public void onSuccess(final FragmentActivity activity, final LevelUpResponse response,
            final Parcelable result, final boolean linkInResponse) {
        // super runs first because it records hasNextPage and nextPageUri from this response, and
        // the check below reads them.
        super.onSuccess(activity, response, result, linkInResponse);
        if (this.hasNextPage) {
            // The cast needs getRequestFactory to return an AbstractPagingRequestFactory, or it
            // throws ClassCastException. Each success asks for the next page, so the whole list
            // loads page by page until a page has no next link.
            requestNextPage(activity, ((AbstractPagingRequestFactory) getRequestFactory(activity))
                    .buildNextPageRequest(this.nextPageUri));
        }
    }
}
