package com.meldelia.levelup.ui.callback;

import android.content.Context;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.net.LevelUpResponse;

/**
 * What a {@link com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment} hands its request's answer
 * to. It is parcelable, so it can live in the worker's arguments and in saved state.
 *
 * @param <T> the type of the parsed result.
 */
public interface LevelUpWorkerCallback<T extends Parcelable> extends Parcelable {

    /**
     * Main thread: the request is running while this activity is resumed.
     *
     * @param activity the current activity.
     */
    void showProgress(FragmentActivity activity);

    /**
     * Main thread: the answer is about to be delivered.
     *
     * @param activity the current activity.
     */
    void hideProgress(FragmentActivity activity);

    /**
     * Worker thread: reads (and stores) the answer.
     *
     * @param context the application context.
     * @param response the answer.
     * @return the parsed result, or null.
     * @throws Exception if a successful answer cannot be read.
     */
    Parcelable onResponse(Context context, LevelUpResponse response) throws Exception;

    /**
     * Main thread: delivers the answer to the current activity.
     *
     * @param activity the current activity.
     * @param response the answer.
     * @param result what {@link #onResponse} returned, or null.
     * @param errorIsException true if {@link #onResponse} threw.
     */
    void onResult(FragmentActivity activity, LevelUpResponse response, Parcelable result,
            boolean errorIsException);
}
