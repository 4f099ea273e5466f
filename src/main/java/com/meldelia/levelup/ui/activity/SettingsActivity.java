/*
 * Settings screen that inflates its layout and, on first creation only, starts a background worker
 * that fetches the current user. The worker is built from UserRequestFactory and reports through
 * UserRefreshCallback. It is bound to the user content URI with null selection and arguments, so
 * no row filter is applied. The progress indicator hook is a no-op.
 */
package com.meldelia.levelup.ui.activity;

import android.content.Context;
import android.os.Bundle;

import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.request.factory.UserRequestFactory;
import com.meldelia.levelup.core.storage.provider.UserColumns;
import com.meldelia.levelup.ui.LayoutResourceIds;
import com.meldelia.levelup.ui.LevelUpUiResourceIds;
import com.meldelia.levelup.ui.callback.UserRefreshCallback;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

public class SettingsActivity extends AbstractSecureLevelUpActivity {

    /**
     * Overridden as a no-op, so the superclass's progress requests have no visible effect on this
     * screen.
     */
    @Override
    protected final void setProgressVisible(final boolean visible) {
        // do nothing
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(LayoutResourceIds.levelup_activity_settings);
        setTitle(LevelUpUiResourceIds.levelup_title_settings);

        // Skipped when restoring from saved state, so recreation does not issue another user
        // request from here.
        if (savedInstanceState == null) {
            final Context appContext = getApplicationContext();

            final AbstractRequest request = new UserRequestFactory(
                    appContext,
                    new AccessTokenCacheRetriever()).buildGetUserRequest();

            // The callback key here is the class's full name, not the CoreUtils.getTag form used
            // by the other screens.
            LevelUpWorkerFragment.startWorker(
                    getSupportFragmentManager(),
                    request,
                    new UserRefreshCallback(request, UserRefreshCallback.class.getName()),
                    UserColumns.getContentUri(appContext),
                    null,
                    null);
        }
    }
}
