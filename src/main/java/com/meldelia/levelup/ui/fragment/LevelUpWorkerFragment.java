package com.meldelia.levelup.ui.fragment;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Parcelable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.ErrorCode;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.callback.LevelUpWorkerCallback;

/**
 * A headless, retained fragment that sends an {@link AbstractRequest} on its own thread and hands
 * the answer to a {@link LevelUpWorkerCallback}: {@code onResponse} on that thread (then, if the
 * answer was a parsed 2xx, a change notification on the worker's content Uri, if any), and
 * {@code hideProgress} + {@code onResult} on the main thread once the host activity is resumed.
 * {@code showProgress} runs each time a host resumes while the request runs. A worker removes
 * itself once it has delivered.
 * <p />
 * The static start forms are three policies, each tagging the worker with the callback's class
 * name: {@link #startWorker} adds a worker; {@link #startIfNotRunning} adds one unless a worker
 * with that tag exists; {@link #replaceWorker} removes that worker first.
 */
public final class LevelUpWorkerFragment extends Fragment {

    /**
     * Argument key of the request.
     */
    private static final String ARG_REQUEST = ExtraKeys.getKey(LevelUpWorkerFragment.class,
            "request");

    /**
     * Argument key of the callback.
     */
    private static final String ARG_CALLBACK = ExtraKeys.getKey(LevelUpWorkerFragment.class,
            "callback");

    /**
     * Argument key of the content Uri to notify.
     */
    private static final String ARG_URI = ExtraKeys.getKey(LevelUpWorkerFragment.class, "uri");

    /**
     * The main thread's handler.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * The answer, set on the main thread once it has arrived.
     */
    private LevelUpResponse response;

    /**
     * What the callback parsed from the answer.
     */
    private Parcelable result;

    /**
     * Whether the callback could not parse a 2xx answer.
     */
    private boolean errorIsException;

    /**
     * Whether the answer has been delivered.
     */
    private boolean delivered;

    /**
     * @param request the request.
     * @param callback the callback.
     * @return a worker that notifies no Uri.
     */
    public static LevelUpWorkerFragment newInstance(final AbstractRequest request,
            final LevelUpWorkerCallback<?> callback) {
        // Delegates with a null Uri and selection, so this worker never sends a change
        // notification after its answer.
        return newInstance(request, callback, null, null, null);
    }

    /**
     * @param request the request.
     * @param callback the callback.
     * @param uri the content Uri to notify after a parsed answer, or null.
     * @param selection the rows of {@code uri} that the request refreshes (not used to notify).
     * @param selectionArgs the selection's arguments.
     * @return the worker.
     */
    public static LevelUpWorkerFragment newInstance(final AbstractRequest request,
            final LevelUpWorkerCallback<?> callback, final Uri uri, final String selection,
            final String[] selectionArgs) {
        // Request, callback and Uri go into the arguments, so the framework keeps them with the
        // fragment. Selection and selectionArgs are not stored anywhere.
        final Bundle args = new Bundle();
        args.putParcelable(ARG_REQUEST, request);
        args.putParcelable(ARG_CALLBACK, callback);
        args.putParcelable(ARG_URI, uri);
        final LevelUpWorkerFragment fragment = new LevelUpWorkerFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Adds a worker, tagged with the callback's class name.
     *
     * @param fragmentManager the fragment manager.
     * @param request the request.
     * @param callback the callback.
     * @param uri the content Uri to notify after a parsed answer, or null.
     * @param selection the rows of {@code uri} that the request refreshes.
     * @param selectionArgs the selection's arguments.
     */
    public static void startWorker(final FragmentManager fragmentManager,
            final AbstractRequest request, final LevelUpWorkerCallback<?> callback, final Uri uri,
            final String selection, final String[] selectionArgs) {
        // The tag is the callback's class name, so two callbacks of the same class share one tag.
        // The findFragmentByTag checks then treat them as one worker.
        add(fragmentManager, newInstance(request, callback, uri, selection, selectionArgs),
                callback.getClass().getName());
    }

    /**
     * Adds a worker unless one with the callback's class name as tag exists.
     *
     * @see #startWorker
     */
    public static void startIfNotRunning(final FragmentManager fragmentManager,
            final AbstractRequest request, final LevelUpWorkerCallback<?> callback, final Uri uri,
            final String selection, final String[] selectionArgs) {
        // A worker removes itself once it has delivered, so after a delivery this starts a new
        // one.
        if (null == fragmentManager.findFragmentByTag(callback.getClass().getName())) {
            startWorker(fragmentManager, request, callback, uri, selection, selectionArgs);
        }
    }

    /**
     * Removes the worker with the callback's class name as tag, if any, then adds a worker.
     *
     * @see #startWorker
     */
    public static void replaceWorker(final FragmentManager fragmentManager,
            final AbstractRequest request, final LevelUpWorkerCallback<?> callback, final Uri uri,
            final String selection, final String[] selectionArgs) {
        final Fragment old = fragmentManager.findFragmentByTag(callback.getClass().getName());
        if (null != old) {
            // The old worker's thread keeps running. Once it is removed it is no longer resumed,
            // so its deliver never hands the answer to the callback.
            fragmentManager.beginTransaction().remove(old).commitAllowingStateLoss();
        }
        startWorker(fragmentManager, request, callback, uri, selection, selectionArgs);
    }

    /**
     * Adds a worker under a tag.
     *
     * @param fragmentManager the fragment manager.
     * @param worker the worker.
     * @param tag the tag.
     */
    /* package */static void add(final FragmentManager fragmentManager,
            final LevelUpWorkerFragment worker, final String tag) {
        // commitAllowingStateLoss lets the add go through even after the host has saved its state;
        // the worker is then not part of that saved state.
        fragmentManager.beginTransaction().add(worker, tag).commitAllowingStateLoss();
    }

    /**
     * @return the callback that gets the answer.
     */
    public LevelUpWorkerCallback<?> getCallback() {
        return getArguments().getParcelable(ARG_CALLBACK);
    }

    /**
     * Starts the request, once per instance (the fragment is retained).
     */
    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A retained instance keeps its fields and thread across configuration changes, so
        // onCreate, and with it the request, runs once per instance.
        setRetainInstance(true);
        // The application context goes to the thread because the activity may be destroyed and
        // replaced before the answer arrives.
        final Context context = getActivity().getApplicationContext();
        final AbstractRequest request = getArguments().getParcelable(ARG_REQUEST);
        final Uri uri = getArguments().getParcelable(ARG_URI);
        final LevelUpWorkerCallback<?> callback = getCallback();
        new Thread(new Runnable() {

            @Override
            public void run() {
                work(context, request, callback, uri);
            }
        }, "LevelUpWorker").start();
    }

    /**
     * Shows progress while the request runs, else delivers the answer.
     */
    @Override
    public void onResume() {
        super.onResume();
        // response is assigned only on the main thread, in the runnable posted by work. Null means
        // no answer yet, so each newly resumed host shows progress again.
        if (null == this.response) {
            getCallback().showProgress(getActivity());
        } else {
            // Posted, so that delivery never runs inside a fragment transaction.
            this.handler.post(new Runnable() {

                @Override
                public void run() {
                    deliver();
                }
            });
        }
    }

    /**
     * Worker thread: sends the request and lets the callback read the answer.
     *
     * @param context the application context.
     * @param request the request.
     * @param callback the callback.
     * @param uri the content Uri to notify, or null.
     */
    private void work(final Context context, final AbstractRequest request,
            final LevelUpWorkerCallback<?> callback, final Uri uri) {
        // Runs on the worker thread; send returns the answer directly.
        final LevelUpResponse answer = request.send(context);
        try {
            // Any Exception from onResponse or notifyChange sets errorIsException. If onResponse
            // throws, result stays null.
            this.result = callback.onResponse(context, answer);
            // Notifies only when onResponse did not throw and errorCode is OK, so observers of uri
            // reload only after a parsed success.
            if (null != uri && ErrorCode.OK == answer.errorCode) {
                context.getContentResolver().notifyChange(uri, null);
            }
        } catch (final Exception e) {
            this.errorIsException = true;
        }
        // response is assigned inside the posted runnable, so onResume and deliver only ever see
        // it on the main thread.
        this.handler.post(new Runnable() {

            @Override
            public void run() {
                LevelUpWorkerFragment.this.response = answer;
                // If the host is not resumed now, deliver does nothing and the answer waits for
                // the next onResume.
                deliver();
            }
        });
    }

    /**
     * Main thread: hands the answer to the callback if the host is resumed, then removes this
     * worker.
     */
    private void deliver() {
        // The post from work and the post from onResume can both run; delivered makes the second
        // one do nothing.
        if (null != this.response && !this.delivered && isResumed()) {
            this.delivered = true;
            // A progress dialog shown in onResume may still be a pending transaction.
            getFragmentManager().executePendingTransactions();
            final LevelUpWorkerCallback<?> callback = getCallback();
            callback.hideProgress(getActivity());
            callback.onResult(getActivity(), this.response, this.result, this.errorIsException);
            // After this removal, startIfNotRunning with the same tag starts a new worker.
            getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
        }
    }
}
