/*
 * Lets a user ask for a password reset email. Callers set the email to prefill with putEmail on
 * the starting intent; pressing submit turns the form's fields into a body under "password_reset"
 * and posts it through the worker fragment. PasswordResetCallback then shows a toast and closes
 * the screen on success, while failures go to its base class's handling, since it overrides only
 * onSuccess.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import com.meldelia.levelup.R;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.util.ExtraKeys;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.AbstractSubmitRequestCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.util.FormUtils;

/**
 * Asks the server to email a password reset: {"password_reset": {"email"}} to POST v15
 * password_resets.
 */
public class ForgotPasswordActivity extends AbstractLevelUpActivity {

    /**
     * Extra key of the email to prefill.
     */
    private static final String EXTRA_EMAIL = ExtraKeys.getKey(ForgotPasswordActivity.class,
            "email");

    /**
     * @param intent the intent that starts this screen.
     * @param email the email to prefill.
     */
    public static void putEmail(final Intent intent, final String email) {
        // The key comes from ExtraKeys for this class and "email", so it is the same one onCreate
        // reads back.
        intent.putExtra(EXTRA_EMAIL, email);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(LayoutResourceIds.levelup_activity_forgot_password);
        setTitle(LevelUpUiResourceIds.levelup_title_forgot_password);
        // Prefilled only on first creation, so a recreated screen does not write the extra over
        // the text the field holds.
        if (null == savedInstanceState) {
            ((TextView) findViewById(R.id.levelup_email)).setText(
                    getIntent().getStringExtra(EXTRA_EMAIL));
        }
        // The listener is set on every creation, because each creation brings new views.
        findViewById(R.id.levelup_submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // Each tap starts a new request with a fresh callback; the body is read from the
                // whole content view at tap time, so the latest edits are sent.
                LevelUpWorkerFragment.startWorker(getSupportFragmentManager(),
                        new LevelUpRequest(ForgotPasswordActivity.this, HttpMethod.POST, "v15",
                                "password_resets", null, FormUtils.toBody(
                                        findViewById(android.R.id.content), "password_reset")),
                        new PasswordResetCallback(), null, null, null);
            }
        });
    }

    /**
     * Tells the user that the email is on its way and closes the screen.
     */
    public static final class PasswordResetCallback extends
            AbstractSubmitRequestCallback<Parcelable> {

        /**
         * Parcelable creator.
         */
        public static final Parcelable.Creator<PasswordResetCallback> CREATOR =
                createCreator(PasswordResetCallback.class);

        /**
         * Creates the callback.
         */
        public PasswordResetCallback() {
            super();
        }

        /**
         * @param in the parcel to read from.
         */
        public PasswordResetCallback(final Parcel in) {
            // Lets the callback be rebuilt from a parcel, which CREATOR needs.
            super(in);
        }

        @Override
        protected void onSuccess(final FragmentActivity activity, final Parcelable data) {
            // A long toast, since the screen closes right after and the message stays up on its
            // own.
            Toast.makeText(activity, LevelUpUiResourceIds.levelup_reset_password_success,
                    Toast.LENGTH_LONG).show();
            // Closing the screen returns the user to the one that started it.
            activity.finish();
        }
    }
}
