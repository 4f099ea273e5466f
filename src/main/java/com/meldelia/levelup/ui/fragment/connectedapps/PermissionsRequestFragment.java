/*
 * Shows a permissions request from another app and lets the user accept or reject it. The request
 * arrives through the arguments set by putRequestArguments and is read in onAttach. A saved copy
 * may replace it in onCreate, and it drives the button texts, description and bullet list built in
 * onViewCreated. onViewCreated also starts a background fetch of the requesting app, whose
 * AppCallback hides the content, fills in the app details, then shows the content and calls
 * startCountdown. When the countdown ends, CountdownFinishListener reveals the buttons. The static
 * helpers let those callbacks, which find the fragment by its class-name tag, change its view.
 */
package com.meldelia.levelup.ui.fragment.connectedapps;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.os.Looper;
import android.support.v4.app.FragmentActivity;
import android.text.SpannableString;
import android.text.style.BulletSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.TextView;

import com.actionbarsherlock.internal.nineoldandroids.animation.AnimatorSet;
import com.actionbarsherlock.internal.nineoldandroids.animation.ObjectAnimator;
import com.actionbarsherlock.internal.nineoldandroids.animation.ValueAnimator;
import com.android.volley.toolbox.ImageLoader;
import com.meldelia.levelup.core.model.Permission;
import com.meldelia.levelup.core.model.PermissionsRequest;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.AppRequestFactory;
import com.meldelia.levelup.core.storage.provider.AppColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.ViewResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractContentFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.loader.ImageLoaderFactory;
import com.meldelia.levelup.ui.util.ViewUtils;
import com.meldelia.levelup.ui.view.CountdownProgressView;
import com.meldelia.levelup.ui.view.HardwareLayerStateAwareAnimationLifecycleListener;
import com.meldelia.levelup.ui.view.PauseAnimationListener;
import com.meldelia.levelup.ui.view.SecureButton;

import java.util.concurrent.TimeUnit;

public class PermissionsRequestFragment extends AbstractContentFragment {

    /**
     * Finds the fragment that was added with its class name as the tag.
     * 
     * @param activity
     *            the activity holding the fragment.
     * @return the fragment, or null if it is not added.
     */
    static PermissionsRequestFragment findFragment(final FragmentActivity activity) {
        // The cast relies on the fragment being added with
        // PermissionsRequestFragment.class.getName() as its tag. It yields null when no fragment
        // is under that tag.
        return (PermissionsRequestFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(PermissionsRequestFragment.class.getName());
    }

    /**
     * Hides the content of the given fragment.
     * 
     * @param fragment
     *            the fragment to update.
     */
    static void hideContent(final PermissionsRequestFragment fragment) {
        fragment.setContentShown(false);
    }

    /**
     * Shows the content of the given fragment.
     * 
     * @param fragment
     *            the fragment to update.
     */
    static void showContent(final PermissionsRequestFragment fragment) {
        fragment.setContentShown(true);
    }

    /**
     * Spins the countdown view for two seconds, after which the buttons are
     * revealed.
     * 
     * @param fragment
     *            the fragment holding the countdown view.
     */
    static void startCountdown(final PermissionsRequestFragment fragment) {
        final View view = fragment.getView();
        final CountdownProgressView countdown = ViewUtils.findView(view,
                ViewResourceIds.levelup_connected_apps_permissions_timeout);

        final Context context = fragment.getSherlockActivity();
        final CountdownFinishListener listener = new CountdownFinishListener(fragment, view, context);

        // The view's listener field and the animators are only changed on the main thread. Any
        // other thread gets an IllegalStateException before either is touched.
        if (Looper.getMainLooper() != Looper.myLooper()) {
            throw new IllegalStateException("This method must be called from the main thread");
        }
        // The view keeps this listener in a field. The listener holds the fragment, its root view
        // and its activity, which serves as the context for the fade-ins.
        countdown.onCountdownFinishedListener = listener;

        final long millis = TimeUnit.SECONDS.toMillis(2);
        // The angle goes from 0 to 720 in each 2000 ms cycle, which is one full turn per second.
        // It restarts at 0 without end, and the linear interpolator keeps the speed constant.
        final ObjectAnimator rotationAnim = ObjectAnimator.ofInt(countdown, "angle", 0,
                360 * 2);
        rotationAnim.setDuration(2000);
        rotationAnim.setRepeatMode(ValueAnimator.RESTART);
        rotationAnim.setRepeatCount(ValueAnimator.INFINITE);
        rotationAnim.setInterpolator(new LinearInterpolator());

        // countdownValue falls linearly from 2 to 0 over the same 2000 ms, reaching 1 at about the
        // 1000 ms mark. Its lifecycle listener is also given the rotation animator.
        final ObjectAnimator countdownValueAnim = ObjectAnimator.ofInt(countdown,
                "countdownValue", 2, 0);
        countdownValueAnim.setDuration(millis);
        countdownValueAnim.setInterpolator(new LinearInterpolator());
        countdownValueAnim
                .addListener(new HardwareLayerStateAwareAnimationLifecycleListener(countdown,
                        rotationAnim));

        final AnimatorSet set = new AnimatorSet();
        // AnimatorSet.setDuration applies 2000 ms to every child animator, replacing the durations
        // set on each above.
        set.setDuration(millis);

        set.addListener(new PauseAnimationListener(countdown));

        // Both animators start at the same moment, so the number and the spin begin together.
        set.playTogether(rotationAnim, countdownValueAnim);

        set.start(); // start the animation
    }

    /**
     * Set the given bundle as the arguments and put the request into it.
     * 
     * @param arguments
     *            destination for the arguments.
     * @param permissionsRequest
     *            the request to display.
     */
    public final void putRequestArguments(final Bundle arguments,
            final PermissionsRequest permissionsRequest) {
        // The request must be in this bundle before the fragment is attached, because onAttach
        // reads it back and throws if it is missing.
        super.setArguments(arguments);
        arguments.putParcelable(ARGUMENT_REQUEST_KEY, permissionsRequest);
    }

    /**
     * Bundle key under which putRequestArguments stores the request for onAttach to read.
     */
    private static final String ARGUMENT_REQUEST_KEY = ExtraKeys.getKey(PermissionsRequestFragment.class,
            "mRequest");

    /**
     * Bundle key for the request written by onSaveInstanceState and read back in onCreate.
     */
    private static final String STATE_REQUEST_KEY = ExtraKeys.getKey(PermissionsRequestFragment.class,
            "mRequest");

    /**
     * Image loader for app logos.
     */
    ImageLoader imageLoader;

    /**
     * The request to handle.
     */
    PermissionsRequest request;

    /**
     * An optional callback to call when the request changes.
     */
    public PermissionsRequestListener listener;

    /**
     * The on click listener used by our buttons.
     */
    private final View.OnClickListener onButtonClickListener = new ButtonClickListener(this);

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);

        // A missing arguments bundle and a bundle without the request both end in
        // IllegalArgumentException. The fragment therefore cannot attach unless
        // putRequestArguments was called.
        final Bundle arguments = getArguments();
        PermissionsRequest newRequest = null;
        if (arguments != null) {
            newRequest = arguments.getParcelable(ARGUMENT_REQUEST_KEY);
        }

        if (newRequest == null) {
            throw new IllegalArgumentException(CoreUtils.format("Argument %s required",
                    ARGUMENT_REQUEST_KEY));
        }

        // onAttach runs before onCreate, so this argument copy is replaced whenever the saved
        // state holds a request.
        request = newRequest;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (savedInstanceState != null) {
            final PermissionsRequest newRequest = savedInstanceState
                    .getParcelable(STATE_REQUEST_KEY);
            // A saved request takes precedence over the argument one. This keeps an accepted or
            // rejected state, applied by the submit callback, across recreation.
            if (newRequest != null) {
                request = newRequest;
            }
        }

        // The loader is created here, before onViewCreated starts the app fetch, so it exists when
        // AppCallback's onSuccess loads the logo.
        this.imageLoader = ImageLoaderFactory.createImageLoader(CoreUtils.nonNull(getActivity()));

    }

    @Override
    public View onCreateView(final LayoutInflater inflater, final ViewGroup container,
            final Bundle savedInstanceState) {
        // The layout is inflated without being attached, and the fragment framework adds the
        // returned view to the container itself.
        return inflater.inflate(
                LayoutResourceIds.levelup_fragment_connected_apps_permissions, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // With the listener cleared, a submit result that arrives later still updates the request
        // but notifies no one.
        listener = null;
    }

    @Override
    public void onSaveInstanceState(final Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saves the current request, which may be the updated one from the submit callback, for
        // onCreate to restore.
        outState.putParcelable(STATE_REQUEST_KEY, request);
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // request is non-null here because onAttach throws otherwise. This local copy supplies the
        // texts, the permissions and the app id.
        final PermissionsRequest boundRequest = request;

        final View root = getView();

        final SecureButton acceptButton = ViewUtils.findView(root, android.R.id.button1);
        acceptButton.setText(boundRequest.getAcceptText());
        acceptButton.setOnClickListener(onButtonClickListener);
        // Only the accept button gets a suspicious-touch listener. Both buttons share one click
        // listener, which is created with this fragment.
        acceptButton.setOnSuspiciousTouchListener(new SuspiciousTouchListener(this));

        final SecureButton rejectButton = ViewUtils.findView(root, android.R.id.button2);
        rejectButton.setText(boundRequest.getRejectText());
        rejectButton.setOnClickListener(onButtonClickListener);

        final TextView description = ViewUtils.findView(root,
                ViewResourceIds.levelup_connected_apps_permissions_description);
        description.setText(getString(LevelUpUiResourceIds.levelup_connected_apps_permissions_description_format,
                boundRequest.getDescription()));

        final ViewGroup permissionsLayout = ViewUtils.findView(root,
                ViewResourceIds.levelup_connected_apps_permissions_list);

        final LayoutInflater layoutInflater = LayoutInflater.from(getActivity());
        // Clearing the list first leaves it with exactly one row per permission each time the view
        // is built, in the order getPermissions returns them.
        permissionsLayout.removeAllViews();
        for (final Permission permission : boundRequest.getPermissions()) {
            final View itemView = CoreUtils.nonNull(layoutInflater.inflate(
                    LayoutResourceIds.levelup_list_item_permissions_request_permission,
                    permissionsLayout, false));

            final TextView permissionDescription = ViewUtils.findView(itemView,
                    ViewResourceIds.levelup_connected_apps_permissions_permission_item);

            final SpannableString bulleted = new SpannableString(permission.getDescription());
            // BulletSpan(8) draws a bullet with an 8 pixel gap before the text, and the span
            // covers the whole description.
            bulleted.setSpan(new BulletSpan(8), 0, bulleted.length(), 0);
            permissionDescription.setText(bulleted);

            permissionsLayout.addView(itemView);
        }

        // The app fetch starts only when the fragment manager holds no fragment tagged with the
        // AppCallback class name.
        if (getFragmentManager().findFragmentByTag(
                PermissionsRequestFragment$AppCallback.class.getName()) == null) {
            final Context context = CoreUtils.nonNull(getActivity().getApplicationContext());
            final AppRequestFactory apiRequestFactory = new AppRequestFactory(context);
            final long appId = boundRequest.getAppId();
            // The request is a GET of apps/<id> built on the factory's context; for app id 42 the
            // path is apps/42.
            final LevelUpRequest request = new LevelUpRequest(apiRequestFactory.context,
                    HttpMethod.GET, "v15", CoreUtils.format("%s/%d", "apps", Long.valueOf(appId)),
                    null, null);
            // The worker receives the apps content URI, the id=? selection and the app id as its
            // argument, along with the request and a new AppCallback.
            LevelUpWorkerFragment.startWorker(CoreUtils.nonNull(getFragmentManager()), request,
                    new PermissionsRequestFragment$AppCallback(), AppColumns.getContentUri(context), "id=?",
                    new String[] { String.valueOf(appId) });
        }
    }
}
