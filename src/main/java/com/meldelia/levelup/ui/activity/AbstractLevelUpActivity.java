package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.util.AttributeSet;
import android.view.View;

import com.actionbarsherlock.app.ActionBar;
import com.actionbarsherlock.app.SherlockFragmentActivity;

/**
 * The app's base activity. It calls {@link #onResumeFragments()}
 * once the activity and its fragments have resumed, and while resumed it answers the ordered
 * broadcast {@link #ACTION_IS_IN_FOREGROUND} with {@link Activity#RESULT_OK}, so that
 * push.service.AppForegroundChecker sees the app in the foreground.
 */
public abstract class AbstractLevelUpActivity extends SherlockFragmentActivity {

    /**
     * The ordered broadcast that asks whether the app is in the foreground.
     */
    private static final String ACTION_IS_IN_FOREGROUND =
            "com.meldelia.levelup.ui.intent.action.IS_IN_FOREGROUND";

    /**
     * Answers {@link #ACTION_IS_IN_FOREGROUND}; registered only while the activity is resumed.
     */
    private final BroadcastReceiver foregroundReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(final Context context, final Intent intent) {
            // This result code is the answer the sender reads from the ordered broadcast. While no
            // receiver is registered, the sender's initial code stands.
            setResultCode(Activity.RESULT_OK);
        }
    };

    @Override
    protected void onResume() {
        super.onResume();

        // Only senders holding the app's own permission may ask (the checker sends with it).
        final IntentFilter filter = new IntentFilter(ACTION_IS_IN_FOREGROUND);
        final String permission = getPackageName() + ".permission.CHECK_IS_APP_OPEN";
        // A null scheduler runs onReceive on the main thread.
        registerReceiver(this.foregroundReceiver, filter, permission, null);
    }

    @Override
    protected void onPostResume() {
        super.onPostResume();

        // This runs after super.onPostResume, so the fragments have already resumed when
        // subclasses are told.
        onResumeFragments();
    }

    @Override
    protected void onPause() {
        // This pairs with the registration in onResume. Unregistering a receiver that is not
        // registered throws, so both calls must stay in these two callbacks.
        unregisterReceiver(this.foregroundReceiver);

        super.onPause();
    }

    /**
     * Hands a layout's {@code <fragment>} tags to the support library (support-v4 r7 overrides
     * only the three-argument form, which the platform no longer calls for them).
     */
    @Override
    public View onCreateView(final View parent, final String name, final Context context,
            final AttributeSet attrs) {
        // Only fragment tags are rerouted; every other tag goes to the platform unchanged.
        return "fragment".equals(name) ? onCreateView(name, context, attrs)
                : super.onCreateView(parent, name, context, attrs);
    }

    /**
     * Called from {@link #onPostResume()}, after the fragments have resumed (support-v4 r7's
     * FragmentActivity lacks this hook). Overrides must call through to super.
     */
    protected void onResumeFragments() {
        // Nothing by default.
    }

    /**
     * Sets the action bar's home display options.
     *
     * @param showHomeAsUp whether home shows as "up".
     * @param homeButtonEnabled whether the home button can be pressed.
     */
    protected void setDisplayOptions(final boolean showHomeAsUp, final boolean homeButtonEnabled) {
        final ActionBar actionBar = getSupportActionBar();
        actionBar.setDisplayHomeAsUpEnabled(showHomeAsUp);
        actionBar.setHomeButtonEnabled(homeButtonEnabled);
    }
}
