package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.text.TextUtils;
import android.view.View;

import com.meldelia.levelup.analytics.tracking.AnalyticsTracker;
import com.meldelia.levelup.core.storage.PreferenceStore;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.fragment.AbstractLockFragment;
import com.meldelia.levelup.ui.fragment.dialog.ProgressDialogFragment;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.LogoutUtil;

/**
 * Lock fragment that checks the entered password and counts failed attempts.
 */
public final class LockActivity$LevelUpLockFragment extends AbstractLockFragment {

    /**
     * Loader ID used when the fragment resumes.
     */
    private static final int passwordLoaderId = IdGenerator.nextId();

    /**
     * Handler notified after a pending password was checked.
     */
    /* package */LockHandler handler;

    /**
     * Password attempt count before it has been loaded.
     */
    private final int initialAttemptCount = -1;

    /**
     * Password attempt count. This is -1 until it has been loaded.
     */
    /* package */int passwordAttemptCount = -1;

    /**
     * Current loader callbacks.
     */
    private final AttemptCountLoaderCallbacks loaderCallbacks = new AttemptCountLoaderCallbacks(
            this);

    /**
     * The password to check once the attempt count has been loaded.
     */
    /* package */String pendingPassword;

    /**
     * Number of attempts that you can have before being logged out.
     */
    private final int maxAttempts = 6;

    /**
     * Stores the loaded attempt count and checks a pending password.
     *
     * @param fragment The fragment to update.
     * @param count The loaded attempt count.
     */
    /* package */static void onAttemptCountLoaded(final LockActivity$LevelUpLockFragment fragment,
            final Integer count) {
        // Unboxing throws if the loaded count is null.
        fragment.passwordAttemptCount = count;
        final String pendingPassword = fragment.pendingPassword;
        // A password submitted before the count loaded is checked now, then cleared so it is not
        // checked twice.
        if (pendingPassword != null) {
            fragment.checkPassword(pendingPassword);
            fragment.pendingPassword = null;
            // Message 0 tells the handler the pending check ran, which can dismiss the progress
            // dialog.
            fragment.handler.sendEmptyMessage(0);
        }
    }

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        this.handler =
                new LockHandler(
                        CoreUtils.nonNull(getActivity()));
    }

    @Override
    public final void onResume() {
        super.onResume();

        // Loads the persisted attempt count each time the fragment resumes.
        this.getLoaderManager().initLoader(passwordLoaderId, null,
                this.loaderCallbacks);

    }

    @Override
    public final void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (TextUtils.isEmpty(this.message)) {
            this.setMessage(this.getString(LevelUpUiResourceIds.levelup_lock_enter_password));
        }
    }

    @Override
    public final void onPause() {
        super.onPause();

        // The count is persisted on pause so that closing the screen does not reset failed
        // attempts.
        savePasswordAttemptCount(this.getActivity());
    }

    @Override
    protected final void checkPassword(final String password) {
        /*
         * If we don't know how many attempts we've had yet...
         */

        if (initialAttemptCount == this.passwordAttemptCount) {
            /*
             * Keep the password until the attempt count has been loaded.
             */

            this.pendingPassword = password;

            /*
             * Show a progress dialog while the attempt count loads.
             */

            FragmentManager fragmentManager = this.getFragmentManager();

            // Only show a new fragment if another one doesn't already exist.
            if (null == fragmentManager
                    .findFragmentByTag(ProgressDialogFragment.class.getName())) {
                ProgressDialogFragment
                        .newInstance(
                                LevelUpUiResourceIds.levelup_progress_dialog_default_text)
                        .show(fragmentManager,
                                ProgressDialogFragment.class.getName());
            }
        } else {
            /*
             * Compare against the main password.
             */
            if (TextUtils.equals(password, savedPassword)) {
                // A correct password resets the counter and saves it before the activity finishes
                // with RESULT_OK.
                this.passwordAttemptCount = 0;

                savePasswordAttemptCount(this.getActivity());

                final Activity activity = this.getActivity();
                activity.setResult(Activity.RESULT_OK);
                activity.finish();
            } else {
                // A wrong password increments the count, so attempts 1 to 5 show an error and
                // attempt 6 logs out with maxAttempts at 6.
                this.passwordAttemptCount++;

                final Activity activity = CoreUtils.nonNull(getActivity());

                AnalyticsTracker.trackEventWithValue(activity,
                        LevelUpUiResourceIds.levelup_analytics_category_ui_action,
                        LevelUpUiResourceIds.levelup_analytics_action_password_lock_attempt,
                        LevelUpUiResourceIds.levelup_analytics_label_password_attempt_number,
                        Long.valueOf(this.passwordAttemptCount));

                /*
                 * Should show the same error message if there are any fewer than the max number of
                 * password attempts.
                 */
                if (this.maxAttempts > this.passwordAttemptCount) {
                    setMessage(getString(LevelUpUiResourceIds.levelup_lock_incorrect_password));
                } else {
                    AnalyticsTracker.trackEvent(activity,
                            LevelUpUiResourceIds.levelup_analytics_category_ui_action,
                            LevelUpUiResourceIds.levelup_analytics_action_password_lock_attempt,
                            LevelUpUiResourceIds.levelup_analytics_label_log_out);

                    LogoutUtil.logOut(activity, LevelUpUiResourceIds.levelup_lock_too_many_attempts);
                }
            }
        }
    }

    @Override
    protected final void onPasswordSubmitted(final String password) {
        // An empty entry unlocks only when no password has been saved.
        if (password.isEmpty() && TextUtils.isEmpty(savedPassword)) {
            final Activity activity = this.getActivity();
            activity.setResult(Activity.RESULT_OK);
            activity.finish();
        } else {
            super.onPasswordSubmitted(password);
        }
    }

    /**
     * Saves the value of {@link #passwordAttemptCount} to the preferences if it has been loaded.
     *
     * @param activity The activity.
     */
    private void savePasswordAttemptCount(final Activity activity) {
        // The count is not saved while it is still -1, so an unloaded count never overwrites the
        // stored value.
        if (initialAttemptCount != this.passwordAttemptCount) {
            // The count is stored as a string even though the key name says integer.
            PreferenceStore.putString(CoreUtils.nonNull(activity),
                    "com.meldelia.levelup.ui.storage.preference.integer_password_attempt_count",
                    Integer.toString(this.passwordAttemptCount));

        }
    }
}
