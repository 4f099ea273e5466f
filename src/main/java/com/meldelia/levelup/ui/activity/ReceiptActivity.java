/*
 * Shows the receipt for one order identified by a UUID from the Intent, in a fragment that two
 * background requests fill. On first creation onCreate adds the receipt fragment and starts an
 * order refresh, which stores the parsed order through the order content provider. It also starts
 * an interstitial request, which onResumeFragments repeats whenever the fragment's interstitial
 * button is not visible. Both callbacks share callbackCount through incrementAndCheckAttempts, so
 * progress is hidden only from the second hideProgress call onward. The count is saved across
 * recreation. The UUID comes from the namespaced extra set by putOrderUuid or from a plain "uuid"
 * extra.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.model.factory.json.InterstitialJsonFactory;
import com.meldelia.levelup.core.model.factory.json.OrderJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.net.request.factory.InterstitialRequestFactory;
import com.meldelia.levelup.core.net.request.factory.OrderRequestFactory;
import com.meldelia.levelup.core.net.request.factory.RequestContext;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.OrderColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;
import com.meldelia.levelup.ui.fragment.AbstractReceiptFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Locale;

/**
 * Shows the receipt for an order.
 */
public class ReceiptActivity extends AbstractLevelUpActivity {
    /**
     * Bundle key under which callbackCount survives recreation.
     */
    static final String CALLBACK_COUNT_KEY =
            ExtraKeys.getKey(ReceiptActivity.class, "mCallbackCount");

    /**
     * Namespaced extra. getOrderUuid reads it first and falls back to the plain "uuid" extra.
     */
    private static final String ORDER_UUID_EXTRA =
            ExtraKeys.getKey(ReceiptActivity.class, "orderUuid");

    /**
     * Stores an order UUID in the given {@link Intent}.
     *
     * @param intent the intent to add the extra to
     * @param orderUuid an order UUID to display
     */
    public static void putOrderUuid(final Intent intent, final String orderUuid) {
        intent.putExtra(ORDER_UUID_EXTRA, orderUuid);
    }

    /**
     * Counts hideProgress calls from both refresh callbacks. It starts at 0 on first creation and
     * is restored from saved state afterwards.
     */
    int callbackCount;

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResourceIds.levelup_activity_receipt);
        setTitle(LevelUpUiResourceIds.levelup_title_receipt);

        /*
         * Get the extra string from the intent. Throw if it doesn't exist, which means the
         * activity was not called properly.
         */
        final String orderUuid = getOrderUuid(CoreUtils.nonNull(getIntent()));

        // Neither extra was set, so creation stops with an IllegalArgumentException naming both
        // keys.
        if (null == orderUuid) {
            throw new IllegalArgumentException(String.format(Locale.US,
                    "Extra %s or %s is required", ORDER_UUID_EXTRA, "uuid"));
        }

        // The fragment and the requests are set up only on first creation. After recreation only
        // the count is restored.
        if (null == savedInstanceState) {
            /*
             * Create the receipt fragment.
             */
            final ReceiptActivity$ReceiptFragment receiptFragment =
                    new ReceiptActivity$ReceiptFragment();

            // The flag is true whenever the plain "uuid" extra is present, even if the namespaced
            // extra supplied the UUID.
            receiptFragment.putOrderArguments(new Bundle(), orderUuid,
                    getIntent().hasExtra("uuid"));

            // The tag is AbstractReceiptFragment's class name, not the subclass's.
            // showInterstitial and onResumeFragments look the fragment up by that tag.
            getSupportFragmentManager()
                    .beginTransaction()
                    .replace(
                            IdResources.levelup_activity_content,
                            receiptFragment,
                            AbstractReceiptFragment.class.getName()).commit();

            /*
             * Refresh the order information from LevelUp to update the UI with its contents.
             */
            final Context applicationContext = getApplicationContext();

            final FragmentManager fragmentManager = getSupportFragmentManager();

            final RequestContext requestContext = new OrderRequestFactory(
                    applicationContext, new AccessTokenCacheRetriever());

            // GET on API v15 for the order path built from the UUID.
            final AbstractRequest request = new LevelUpRequest(requestContext.context,
                    HttpMethod.GET, "v15",
                    CoreUtils.format("orders/%s", orderUuid),
                    null, null, requestContext.accessTokenRetriever);

            final Uri uri = OrderColumns.getContentUri(applicationContext);

            // String.format gives "uuid = ?". With selectionArgs it selects rows under the order
            // content URI whose uuid column equals this UUID.
            final String selection =
                    String.format(Locale.US, "%s = ?", "uuid");
            final String[] selectionArgs = new String[] {orderUuid};

            final OrderRefreshCallback refreshCallback = new OrderRefreshCallback(request,
                    CoreUtils.getTag(OrderRefreshCallback.class));

            LevelUpWorkerFragment.startWorker(fragmentManager, request,
                            refreshCallback, uri, selection, selectionArgs);

            /*
             * Request an interstitial.
             */
            loadInterstitial(getApplicationContext(), getSupportFragmentManager(),
                    CoreUtils.nonNull(getOrderUuid(CoreUtils.nonNull(getIntent()))));
        } else {
            // The default 0 covers a saved state without the key.
            this.callbackCount = savedInstanceState.getInt(CALLBACK_COUNT_KEY, 0);
        }
    }

    @Override
    protected void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved so that calls made before recreation still count toward the two-call threshold.
        outState.putInt(CALLBACK_COUNT_KEY, this.callbackCount);
    }

    /**
     * Runs on every resume. If the interstitial button is gone or invisible, another interstitial
     * request starts; if it is visible, nothing is sent.
     */
    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        /*
         * If the interstitial is not shown, try again.
         */
        final AbstractReceiptFragment fragment =
                (AbstractReceiptFragment) getSupportFragmentManager()
                        .findFragmentByTag(AbstractReceiptFragment.class.getName());

        if (null != fragment) {
            // The fragment's view is dereferenced without a check, so it must exist by the time
            // fragments resume.
            final boolean interstitialVisible = fragment.getView()
                        .findViewById(IdResources.levelup_receipt_interstitial_button)
                            .getVisibility() == View.VISIBLE;

            if (!interstitialVisible) {
                loadInterstitial(getApplicationContext(), getSupportFragmentManager(),
                        CoreUtils.nonNull(
                                getOrderUuid(CoreUtils.nonNull(getIntent()))));
            }
        }
    }

    /**
     * The namespaced extra wins, and the plain "uuid" extra is used only when it is missing. Null
     * comes back when both are missing.
     */
    private static String getOrderUuid(final Intent intent) {
        final String orderUuid = intent.getStringExtra(ORDER_UUID_EXTRA);

        return (null == orderUuid) ? intent.getStringExtra("uuid") : orderUuid;
    }

    /**
     * Passes an interstitial, or null, to the receipt fragment if it is present.
     *
     * @param activity the receipt activity
     * @param interstitial the interstitial to show
     */
    private static void showInterstitial(final ReceiptActivity activity,
            final Interstitial interstitial) {
        // With no fragment under the tag, the interstitial is dropped.
        final AbstractReceiptFragment receiptFragment =
                (AbstractReceiptFragment) activity.getSupportFragmentManager()
                        .findFragmentByTag(AbstractReceiptFragment.class.getName());

        if (null != receiptFragment) {
            receiptFragment.setInterstitial(interstitial);
        }
    }

    /**
     * Performs a request on behalf of this class for an order's interstitial.
     *
     * @param applicationContext an application context
     * @param fragmentManager fragment manager
     * @param orderUuid an order's public UUID
     */
    private static void loadInterstitial(final Context applicationContext,
            final FragmentManager fragmentManager, final String orderUuid) {
        // Builds a GET for the order's interstitial path on API v15. Unlike the order refresh, it
        // passes no content URI, selection or arguments.
        final RequestContext requestContext = new InterstitialRequestFactory(
                applicationContext, new AccessTokenCacheRetriever());

        final AbstractRequest request = new LevelUpRequest(requestContext.context,
                HttpMethod.GET, "v15", CoreUtils.format("orders/%s/interstitial",
                        orderUuid), null, null,
                requestContext.accessTokenRetriever);

        final InterstitialRefreshCallback refreshCallback = new InterstitialRefreshCallback(
                request, CoreUtils.getTag(InterstitialRefreshCallback.class));

        LevelUpWorkerFragment.startWorker(fragmentManager, request, refreshCallback, null, null,
                null);
    }

    /**
     * Increments the callback count of the activity.
     *
     * @param activity the affiliated activity
     * @return true if the callback count has reached 2
     */
    static boolean incrementAndCheckAttempts(final FragmentActivity activity) {
        // Casts without a check, so both callbacks must run against a ReceiptActivity.
        final ReceiptActivity fragmentActivity = (ReceiptActivity) activity;
        fragmentActivity.callbackCount++;
        // Example: the order refresh hides progress first, so the count becomes 1 and this returns
        // false. The interstitial follows, the count becomes 2 and this returns true. Every later
        // call also returns true.
        return (fragmentActivity.callbackCount >= 2);
    }

    /**
     * Callback that handles a refresh of an {@link Interstitial}.
     */
    public static final class InterstitialRefreshCallback
            extends AbstractRetryingRefreshCallback {

        /**
         * Creator to construct this class from a {@link Parcel}.
         */
        public static final Parcelable.Creator<InterstitialRefreshCallback> CREATOR =
                createCreator(InterstitialRefreshCallback.class);

        @Override
        public final void hideProgress(final FragmentActivity activity) {
            // The base hideProgress runs only from the second reported call across both callbacks
            // onward.
            if (ReceiptActivity.incrementAndCheckAttempts(activity)) {
                super.hideProgress(activity);
            }
        }

        @Override
        public final boolean shouldShowError(final FragmentActivity activity,
                final LevelUpResponse result, final boolean writeToDb) {
            // Returns false for every response, so this callback never asks for an error to be
            // shown.
            return false;
        }

        @Override
        protected final void handleError(
                final FragmentActivity activity, final LevelUpResponse result,
                final boolean writeToDb) {

            super.handleError(activity, result, writeToDb);

            // After the base handling, the fragment gets a null interstitial.
            showInterstitial((ReceiptActivity) activity, null);
        }

        @Override
        protected final Parcelable parseResponse(final Context context, final LevelUpResponse result)
                throws JSONException {
            // Parses the response body as a JSON object into an Interstitial. A malformed body
            // throws JSONException.
            final InterstitialJsonFactory factory = new InterstitialJsonFactory();
            return factory.from(new JSONObject(result.body));
        }

        @Override
        protected final void onSuccess(final FragmentActivity activity,
                final Parcelable parseResult) {
            final ReceiptActivity receiptActivity = (ReceiptActivity) activity;

            // The cast holds because parseResponse returns an Interstitial.
            final Interstitial interstitial = (Interstitial) parseResult;

            showInterstitial(receiptActivity, interstitial);
        }

        public InterstitialRefreshCallback(final AbstractRequest request, final String callbackKey) {
            super(request, callbackKey);
        }

        public InterstitialRefreshCallback(final Parcel in) {
            super(in);
        }
    }

    /**
     * Callback that handles a refresh of an {@link Order}.
     */
    public static final class OrderRefreshCallback extends AbstractRetryingRefreshCallback {

        /**
         * Creator to construct this class from a {@link Parcel}.
         */
        public static final Parcelable.Creator<OrderRefreshCallback> CREATOR =
                createCreator(OrderRefreshCallback.class);

        /*
         * This overriden to check the number of attempts.
         */
        @Override
        public final void hideProgress(final FragmentActivity activity) {
            // Same shared counter as the interstitial callback.
            if (ReceiptActivity.incrementAndCheckAttempts(activity)) {
                super.hideProgress(activity);
            }
        }

        @Override
        protected final Parcelable parseResponse(final Context context, final LevelUpResponse result)
                throws JSONException {

            final OrderJsonFactory factory = new OrderJsonFactory();
            // A malformed body throws JSONException here, before anything is stored.
            final Order order = factory.from(new JSONObject(result.body));

            /*
             * Store the order in the database, keyed by its UUID.
             */
            ContentProviderUtils.insertOrUpdate(context, OrderColumns.getContentUri(context),
                    OrderColumns.toContentValues(order),
                    CoreUtils.nonNull("uuid"));

            return order;
        }

        public OrderRefreshCallback(final AbstractRequest request, final String callbackKey) {
            super(request, callbackKey);
        }

        public OrderRefreshCallback(final Parcel in) {
            super(in);
        }
    }

}
