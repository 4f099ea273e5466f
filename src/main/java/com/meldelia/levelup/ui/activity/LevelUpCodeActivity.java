/*
 * Shows the code screen and keeps it current while visible. onCreate sets FLAG_SECURE on Honeycomb
 * and later, clearing it again only for the QuickPay flavor with a screen security override, then
 * loads the layout. Each onResume broadcasts an app-initialize intent to this package, refreshes
 * app constants through a worker fragment when the app ID is above 1, and restarts the code
 * loader. Fragments are found by the class-name tags of the code and tip selector implementations:
 * enable state and user interaction go to the code fragment, and back or leave-hint events close
 * the tip view first. The package-level static helpers are called from other classes, such as the
 * payment token refresh callback, which calls startNotPaymentEligibleActivity on a not-found
 * error.
 */
package com.meldelia.levelup.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import com.actionbarsherlock.view.Menu;
import com.actionbarsherlock.view.MenuItem;
import com.meldelia.levelup.R;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.ApiKeyUtil;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.request.factory.AbstractRequestFactory;
import com.meldelia.levelup.core.net.request.factory.AppConstantsRequestFactory;
import com.meldelia.levelup.core.net.request.factory.PermissionsRequestFactory;
import com.meldelia.levelup.core.net.request.factory.UserRequestFactory;
import com.meldelia.levelup.core.storage.provider.AppConstantsColumns;
import com.meldelia.levelup.core.storage.provider.UserColumns;
import com.meldelia.levelup.core.util.AppFlavor;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.EnvironmentUtil;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.MenuResources;
import com.meldelia.levelup.ui.callback.AppConstantsRefreshCallback;
import com.meldelia.levelup.ui.callback.PermissionsRequestLaunchCallback;
import com.meldelia.levelup.ui.callback.UserRefreshCallback;
import com.meldelia.levelup.ui.fragment.CodeDisplayFragment;
import com.meldelia.levelup.ui.fragment.CrashlyticsUserInfoSetupFragment;
import com.meldelia.levelup.ui.fragment.InteractiveCodeFragment;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;
import com.meldelia.levelup.ui.fragment.tip.AbstractTipSelectorFragment;
import com.meldelia.levelup.ui.util.ActivityRequestCode;
import com.meldelia.levelup.ui.util.AppIdUtil;
import com.meldelia.levelup.ui.util.CrashReportingUtil;
import com.meldelia.levelup.ui.util.IdGenerator;
import com.meldelia.levelup.ui.util.IntentUtil;
import com.meldelia.levelup.ui.util.LogoutUtil;
import com.meldelia.levelup.ui.util.ScreenSecurityUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Displays the LevelUp code.
 */
public class LevelUpCodeActivity extends AbstractSecureLevelUpActivity {

    /**
     * ID for the loader restarted in {@link #onResume()}.
     */
    /* package */static final int loaderId = IdGenerator.nextId();

    /**
     * Additional loader ID of this activity.
     */
    /* package */static final int secondLoaderId = IdGenerator.nextId();

    /**
     * The menu's items, each with the string resource holding the action of the screen it starts.
     */
    private static final int[][] screenItems = {
            { R.id.levelup_navigation_places, LevelUpUiResourceIds.levelup_activity_places },
            { R.id.levelup_navigation_rewards, LevelUpUiResourceIds.levelup_activity_rewards },
            { R.id.levelup_navigation_scan, LevelUpUiResourceIds.levelup_activity_scan },
            { R.id.levelup_navigation_refer_a_friend,
                    LevelUpUiResourceIds.levelup_activity_refer_a_friend },
            { R.id.levelup_navigation_transaction_history,
                    LevelUpUiResourceIds.levelup_activity_transaction_history },
            { R.id.levelup_navigation_menu, LevelUpUiResourceIds.levelup_activity_menu },
            { R.id.levelup_navigation_online_ordering,
                    LevelUpUiResourceIds.levelup_activity_online_ordering },
            { R.id.levelup_navigation_attributions,
                    LevelUpUiResourceIds.levelup_activity_attributions },
            { R.id.levelup_navigation_migrate_points,
                    LevelUpUiResourceIds.levelup_activity_assimilation },
            { R.id.levelup_navigation_feedback, LevelUpUiResourceIds.levelup_activity_support },
            { R.id.levelup_navigation_manage_cards,
                    LevelUpUiResourceIds.levelup_activity_select_payment_type },
            { R.id.levelup_navigation_settings, LevelUpUiResourceIds.levelup_activity_settings } };

    /**
     * Refreshes the current user.
     *
     * @param activity The activity to run the refresh in.
     */
    /* package */static void refreshUser(final LevelUpCodeActivity activity) {
        // The request reads its token through a fresh AccessTokenCacheRetriever and is built from
        // the application context rather than the activity.
        final AbstractRequest request = new UserRequestFactory(activity.getApplicationContext(),
                new AccessTokenCacheRetriever()).buildGetUserRequest();
        // The callback's tag comes from CoreUtils.getTag on the callback class, and the worker
        // fragment is given it alongside the request.
        final UserRefreshCallback callback = new UserRefreshCallback(request,
                CoreUtils.getTag(UserRefreshCallback.class));
        // Unlike requestPermissions, this worker gets the user content URI as its fourth argument;
        // the last two arguments are null.
        LevelUpWorkerFragment.startWorker(
                CoreUtils.nonNull(activity.getSupportFragmentManager()), request, callback,
                UserColumns.getContentUri(activity.getApplicationContext()), null, null);
    }

    /**
     * Starts the screen telling the user that payment is not possible.
     *
     * @param activity The activity to start from.
     * @param error The error to show.
     */
    /* package */static void startNotPaymentEligibleActivity(final LevelUpCodeActivity activity,
            final com.meldelia.levelup.core.model.Error error) {
        // The screen is resolved from the string resource holding its action, the same way the
        // menu rows in screenItems are started.
        final Intent intent = IntentUtil.createIntent(activity,
                LevelUpUiResourceIds.levelup_activity_not_payment_eligible);
        // The error is attached to the intent so the started screen receives it.
        NotPaymentEligibleActivity.putError(intent, error);
        // Started for a result: when it returns RESULT_CANCELED, onActivityResult finishes this
        // activity as well; any other result leaves the code screen open.
        activity.startActivityForResult(intent, ActivityRequestCode.NOT_PAYMENT_ELIGIBLE.requestCode);
    }

    /**
     * Requests the permissions of the current user.
     *
     * @param activity The activity to run the request in.
     */
    /* package */static void requestPermissions(final LevelUpCodeActivity activity) {
        // Built like the user request, from the application context and a fresh cached-token
        // retriever.
        final AbstractRequest request = new PermissionsRequestFactory(activity.getApplicationContext(),
                new AccessTokenCacheRetriever()).buildPermissionsRequest();
        // The callback is created here with no request or tag, and no content URI is passed.
        LevelUpWorkerFragment.startWorker(CoreUtils.nonNull(activity.getSupportFragmentManager()),
                request, new PermissionsRequestLaunchCallback(), null, null, null);
    }

    @Override
    protected final void setCodeEnabled(final boolean enabled) {
        // Subclasses cannot override this method. The code fragment is looked up by the class name
        // of LevelUpCodeActivity$LevelUpCodeFragmentImpl, the same tag onUserInteraction uses, and
        // is cast to CodeDisplayFragment.
        final CodeDisplayFragment codeFragment =
                (CodeDisplayFragment) getSupportFragmentManager().findFragmentByTag(
                        LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());

        // If that fragment is not attached, the call does nothing.
        if (null != codeFragment) {
            codeFragment.setCodeEnabled(enabled);
        }
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // FLAG_SECURE is applied only on Honeycomb and newer, so older devices still allow
        // captures.
        if (EnvironmentUtil.isSdkAtLeastHoneycomb()) {
            // Prohibit screen captures of this activity.
            this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_SECURE);

            // Both conditions are needed: a non-QuickPay build keeps the flag even when an
            // override exists, and QuickPay keeps it when getOverride returns null.
            if (AppFlavor.isQuickPay
                    && (null != ScreenSecurityUtil.getOverride(this.getApplicationContext()))) {
                // Allow screen captures again when an override is configured.
                this.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_SECURE);
            }
        }

        configureLock(false, false);

        this.setContentView(LayoutResourceIds.levelup_activity_code);

        this.setTitle(this.getString(LevelUpUiResourceIds.levelup_title_code));
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This broadcast is sent on every resume, not only the first one.
        final Intent startAppIntent = new Intent("com.meldelia.levelup.core.intent.action.APP_INITIALIZE");
        // setPackage limits delivery to receivers in this app's own package.
        startAppIntent.setPackage(getPackageName());
        this.sendBroadcast(startAppIntent);

        /*
         * Refresh the app constants when an app ID is configured.
         */
        final long applicationId = AppIdUtil.getAppId(this);

        // Only IDs greater than 1 trigger the refresh. An ID of 0 or 1 skips it, while an ID of 42
        // requests the path white_label_apps/42.
        if (applicationId > 1) {
            final AccessTokenCacheRetriever retriever = new AccessTokenCacheRetriever();
            final AbstractRequestFactory factory = new AppConstantsRequestFactory(this, retriever);
            // The API key is sent as the api_key query parameter of the GET request.
            final String apiKey = ApiKeyUtil.getApiKey(this);
            final Map<String, String> params = new HashMap<>();
            params.put("api_key", apiKey);

            // The request is assembled here with the factory's context and token retriever against
            // API version v15; the ID is cast to int before it is formatted into the path.
            final LevelUpRequest request = new LevelUpRequest(factory.context, HttpMethod.GET, "v15",
                    CoreUtils.format("%s/%d", "white_label_apps", Integer.valueOf((int) applicationId)),
                    params, null, CoreUtils.nonNull(factory.accessTokenRetriever));

            // The callback's tag is the callback's class name.
            final AppConstantsRefreshCallback refreshCallback =
                    new AppConstantsRefreshCallback(request,
                            AppConstantsRefreshCallback.class.getName());

            // Uses startIfNotRunning, while the static helpers above call startWorker; the results
            // are tied to the app constants content URI.
            LevelUpWorkerFragment.startIfNotRunning(getSupportFragmentManager(), request,
                    refreshCallback,
                    AppConstantsColumns.getContentUri(getApplicationContext()), null, null);
        }

        // restartLoader rather than initLoader, so the loader under loaderId is restarted on every
        // resume with new LevelUpCodeLoaderCallbacks.
        this.getSupportLoaderManager().restartLoader(loaderId, null,
                new LevelUpCodeLoaderCallbacks(this));
    }

    @Override
    protected void onResumeFragments() {
        super.onResumeFragments();

        /*
         * Attach the crash reporting setup fragment when it is configured and this is not QuickPay.
         */
        final boolean isNotQuickPay = !AppFlavor.isQuickPay;
        // The && short-circuits, so QuickPay builds never ask CrashReportingUtil for an
        // installation ID.
        final boolean doesInstallationIDExist =
                isNotQuickPay && (null != CrashReportingUtil.getInstallationId(this));

        if (doesInstallationIDExist) {
            final CrashlyticsUserInfoSetupFragment fragment =
                    new CrashlyticsUserInfoSetupFragment();

            // The setup fragment is added with no container and tagged with its class name; this
            // runs on every onResumeFragments while the condition holds.
            this.getSupportFragmentManager().beginTransaction().add(fragment,
                    CrashlyticsUserInfoSetupFragment.class.getName()).commit();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(final Menu menu) {
        super.onCreateOptionsMenu(menu);

        // Returning true below makes the inflated menu visible.
        getSupportMenuInflater().inflate(MenuResources.levelup_code_activity, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(final MenuItem item) {
        final int id = item.getItemId();
        boolean handled = false;

        // Every row is checked. A row whose first element equals the selected item ID starts the
        // screen for the action string in its second element; for example, the places item opens
        // the screen named by levelup_activity_places.
        for (final int[] screenItem : screenItems) {
            if (screenItem[0] == id) {
                this.startActivity(IntentUtil.createIntent(this, screenItem[1]));
                handled = true;
            }
        }

        // Logout is kept out of screenItems because it calls LogoutUtil instead of starting a
        // screen by action.
        if (R.id.levelup_navigation_logout == id) {
            LogoutUtil.logOut(this, LevelUpUiResourceIds.levelup_navigation_label_logout);
            handled = true;
        }

        // Items not matched above go to the superclass.
        return handled || super.onOptionsItemSelected(item);
    }

    @Override
    protected void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
        // Both request codes follow one rule: a canceled child screen closes this one too. Any
        // other code goes to the superclass.
        if (ActivityRequestCode.NOT_PAYMENT_ELIGIBLE.matches(requestCode)) {
            this.finishIfResultCanceled(resultCode);
        } else if (ActivityRequestCode.LOGGED_OUT_LANDING.matches(requestCode)) {
            this.finishIfResultCanceled(resultCode);
        } else {
            super.onActivityResult(requestCode, resultCode, data);
        }
    }

    /**
     * Finish the activity if the provided result code is {@link Activity#RESULT_CANCELED}.
     *
     * @param resultCode The result code from an activity.
     */
    private void finishIfResultCanceled(final int resultCode) {
        // Only RESULT_CANCELED finishes; RESULT_OK or any other code leaves the code screen open.
        if (Activity.RESULT_CANCELED == resultCode) {
            this.finish();
        }
    }

    @Override
    public void onBackPressed() {
        final boolean closeTipView;
        // Back first tries to close the tip view of the tip selector fragment, if one is attached.
        final AbstractTipSelectorFragment tipSelectorFragment = findTipSelectorFragment();

        if (null == tipSelectorFragment) {
            closeTipView = false;
        } else {
            closeTipView = tipSelectorFragment.closeTipView();
        }

        // The default back behaviour runs only when no tip view was closed, either because there
        // is no tip fragment or because closeTipView returned false.
        if (!closeTipView) {
            super.onBackPressed();
        }
    }

    @Override
    public void onUserInteraction() {
        super.onUserInteraction();

        // Uses the same tag as setCodeEnabled, but the fragment is cast to InteractiveCodeFragment
        // here.
        final InteractiveCodeFragment codeFragment =
                (InteractiveCodeFragment) getSupportFragmentManager().findFragmentByTag(
                        LevelUpCodeActivity$LevelUpCodeFragmentImpl.class.getName());
        if (null != codeFragment) {
            codeFragment.onUserInteraction();
        }
    }

    @Override
    protected void onUserLeaveHint() {
        super.onUserLeaveHint();

        // When the user leaves, an open tip view is closed; the return value of closeTipView is
        // ignored.
        final AbstractTipSelectorFragment tipSelectorFragment = findTipSelectorFragment();
        if (null != tipSelectorFragment) {
            tipSelectorFragment.closeTipView();
        }
    }

    /**
     * Gets the tip selector Fragment.
     *
     * @return The fragment, or {@code null} if it doesn't exist.
     */
    private AbstractTipSelectorFragment findTipSelectorFragment() {
        // The tag is the class name of LevelUpCodeActivity$TipSelectorFragmentImpl, and the
        // fragment found under it is cast to AbstractTipSelectorFragment.
        return (AbstractTipSelectorFragment) getSupportFragmentManager()
                .findFragmentByTag(LevelUpCodeActivity$TipSelectorFragmentImpl.class.getName());
    }
}
