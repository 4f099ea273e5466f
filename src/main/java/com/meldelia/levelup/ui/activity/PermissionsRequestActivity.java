/*
 * Shows one permissions request in a PermissionsRequestFragment. The request comes either
 * parcelled into the Intent by putPermissionsRequest or fetched by a numeric id given as a string
 * extra. The parcelled request wins when both are present, must be pending, and is shown only on
 * first creation. The id path starts a worker whose PermissionsRequestCallback passes the fetched
 * request to showPermissionsRequest. Invalid input ends the activity with RESULT_CANCELED. One
 * listener object is attached to the fragment when it is created and again in onResumeFragments.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.PermissionsRequestRequestFactory;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.AnimationResourceIds;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractPermissionsRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestFragment;
import com.meldelia.levelup.ui.fragment.connectedapps.PermissionsRequestListener;

/**
 * Displays a Permissions Request.
 */
public final class PermissionsRequestActivity extends AbstractSecureLevelUpActivity {

    /**
     * Namespaced key for the parcelled request. putPermissionsRequest writes it.
     */
    private static final String PERMISSIONS_REQUEST_EXTRA =
            ExtraKeys.getKey(
                    PermissionsRequestActivity.class, "permissionsRequest");

    /**
     * Plain, un-namespaced key. Its value is read as a string and parsed into an int.
     */
    static final String PERMISSIONS_REQUEST_ID_EXTRA =
            "permissions_request_id";

    /**
     * One listener per activity instance, built around this activity and given to each fragment it
     * shows.
     */
    private final PermissionsRequestListener requestListener =
            new PermissionsRequestCallbacks(this);

    /**
     * After the base finish, sets the pending transition: hold for the window coming forward and
     * levelup_window_slide_down for the one leaving.
     */
    @Override
    public final void finish() {
        super.finish();

        overridePendingTransition(AnimationResourceIds.hold,
                AnimationResourceIds.levelup_window_slide_down);
    }

    @Override
    protected final void onLoginStateChanged(final boolean isLoggedIn) {
        /*
         * Intentionally empty.
         */
    }

    @Override
    protected final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setTitle(LevelUpUiResourceIds.levelup_title_permissions_request);
        setContentView(LayoutResourceIds.levelup_activity_permissions_request);

        setDisplayOptions(false, false);

        /*
         * We should either have a serialized PermissionsRequest, or enough information to hit the
         * server.
         */
        try {
            final Intent intent = getIntent();
            // 0 stands for no id. It stays 0 when the extra is absent, and a value of "0" is
            // treated the same as a missing one.
            int permissionsRequestId = 0;
            final String permissionsRequestIdString =
                    intent.getStringExtra(PERMISSIONS_REQUEST_ID_EXTRA);
            if (null != permissionsRequestIdString) {
                // Parsed as a decimal integer, so "42" gives 42.
                permissionsRequestId = Integer.valueOf(permissionsRequestIdString);
            }
            final PermissionsRequest permissionsRequest =
                    intent.getParcelableExtra(PERMISSIONS_REQUEST_EXTRA);

            // The parcelled request is checked first, so an id is ignored whenever a request is
            // also parcelled.
            if (null != permissionsRequest) {
                // Any state other than PENDING, including null, throws and so cancels the activity
                // through the catch below.
                if (!PermissionsRequest.State.PENDING.equals(permissionsRequest.getState())) {
                    throw new FormattedException("Request '%s' is not pending.",
                            permissionsRequest);
                }
                /*
                 * Show the PermissionsRequest.
                 */
                if (null == savedInstanceState) {
                    // Skipped after recreation, when the fragment manager brings back the earlier
                    // fragment instead.
                    showPermissionsRequest(permissionsRequest);
                }
            } else if (0 != permissionsRequestId) {
                /*
                 * Query for the PermissionsRequest.
                 */
                final Context appContext = getApplicationContext();

                final AbstractRequest request = new PermissionsRequestRequestFactory(
                        appContext, new AccessTokenCacheRetriever()).buildRequest(permissionsRequestId);

                final String prCbKey =
                        CoreUtils.getTag(PermissionsRequestCallback.class);

                // The callback key is the callback class tag.
                // PermissionsRequestCallback.handlePermissionsRequest later passes the fetched
                // request to showPermissionsRequest.
                LevelUpWorkerFragment.startWorker(
                        CoreUtils.nonNull(getSupportFragmentManager()),
                        request, new PermissionsRequestCallback(request, prCbKey), null, null,
                        null);
            } else {
                // Reached when there is neither a parcelled request nor a nonzero id.
                throw new FormattedException(
                        "Missing arguments. Intent extras %s or %s must be set",
                        PERMISSIONS_REQUEST_EXTRA, PERMISSIONS_REQUEST_ID_EXTRA);
            }
        } catch (final FormattedException e) {
            // Both failure paths end here: the caller gets RESULT_CANCELED and the screen closes.
            setResult(RESULT_CANCELED);
            finish();
        }
    }

    /**
     * Re-attaches the listener to a fragment found by tag, which covers a fragment restored after
     * recreation rather than one made by showPermissionsRequest. It runs before
     * super.onResumeFragments so the fragment has the listener before it resumes.
     */
    @Override
    protected final void onResumeFragments() {
        final String prFragTag =
                PermissionsRequestFragment.class.getName();

        final PermissionsRequestFragment prFrag =
                (PermissionsRequestFragment) getSupportFragmentManager()
                        .findFragmentByTag(prFragTag);

        if (null != prFrag) {
            prFrag.listener = requestListener;
        }

        super.onResumeFragments();
    }

    /**
     * Shows the given permissions request.
     * @param permissionsRequest PermissionsRequest to show.
     */
    private void showPermissionsRequest(final PermissionsRequest permissionsRequest) {
        // replace swaps out whatever is in the content container. The class-name tag is what
        // onResumeFragments looks up.
        final PermissionsRequestFragment prFrag =
                new PermissionsRequestFragment();

        prFrag.putRequestArguments(new Bundle(), permissionsRequest);
        // Set on the new instance directly, because a request fetched by id can arrive after
        // onResumeFragments has already run.
        prFrag.listener = requestListener;

        getSupportFragmentManager()
                .beginTransaction()
                .replace(
                        IdResources.levelup_activity_content,
                        prFrag,
                        PermissionsRequestFragment.class.getName()).commit();
    }

    /**
     * Stores the provided {@link PermissionsRequest} in the {@link Intent} extras for use by {@link
     * PermissionsRequestActivity}.
     * @param intent The intent to add request to.
     * @param permissionsRequest The request to add to intent.
     */
    public static void putPermissionsRequest(final Intent intent,
            final PermissionsRequest permissionsRequest) {
        // The request must be in the PENDING state, or onCreate cancels the activity.
        intent.putExtra(PERMISSIONS_REQUEST_EXTRA, permissionsRequest);
    }

    public static class PermissionsRequestCallback
            extends AbstractPermissionsRequestCallback {

        /**
         * Creator to construct this class from a {@link Parcel}.
         */
        public static final Parcelable.Creator<PermissionsRequestCallback> CREATOR =
                createCreator(PermissionsRequestCallback.class);

        public PermissionsRequestCallback(final Parcel in) {
            super(in);
        }

        protected PermissionsRequestCallback(final AbstractRequest request,
                final String callbackKey) {
            super(request, callbackKey);
        }

        /**
         * Casts without a check, so this callback must only run against a
         * PermissionsRequestActivity. It can call the private showPermissionsRequest because it is
         * nested in that class.
         */
        @Override
        public final void handlePermissionsRequest(
                final FragmentActivity activity,
                final PermissionsRequest request) {
            final PermissionsRequestActivity permissionsActivity =
                    (PermissionsRequestActivity) activity;
            permissionsActivity.showPermissionsRequest(request);
        }
    }
}
