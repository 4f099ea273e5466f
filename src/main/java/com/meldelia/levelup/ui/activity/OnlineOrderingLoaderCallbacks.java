package com.meldelia.levelup.ui.activity;

import android.os.Bundle;
import android.support.v4.a.l;
import android.support.v4.app.bf;

import com.meldelia.levelup.core.model.AppConstants;
import com.meldelia.levelup.ui.loader.AppConstantsLoader;

/**
 * Loader callbacks that hand the cached app constants to the online ordering activity.
 */
final class OnlineOrderingLoaderCallbacks implements bf<AppConstants> {
    final OnlineOrderingActivity activity;

    private OnlineOrderingLoaderCallbacks(OnlineOrderingActivity activity) {
        this.activity = activity;
    }

    OnlineOrderingLoaderCallbacks(OnlineOrderingActivity activity, byte unused) {
        this(activity);
    }

    @Override
    public l<AppConstants> a(int id, Bundle args) {
        // Only the constants loader id is served here; any other id is a programming error.
        if (OnlineOrderingActivity.constantsLoaderId != id) {
            throw new AssertionError();
        } else {
            return new AppConstantsLoader(activity.getApplicationContext());
        }
    }

    @Override
    public void a(l<AppConstants> loader, AppConstants data) {
        // Results are dropped while the activity finishes, and a null result is ignored.
        if (!activity.isFinishing()) {
            Object[] logArgs = new Object[1];
            logArgs[0] = data;

            if (data != null) {
                OnlineOrderingActivity.access$2700(activity, data);
            }
        }

    }

    @Override
    public void a(l<AppConstants> loader) {

    }

}
