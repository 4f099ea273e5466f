/*
 * Runs worker fragments directly. startWorker gets a request, a callback and optionally a Uri with
 * a selection, and finishWork waits until the worker under the callback's tag has removed itself.
 * One test sends a campaign callback through a Parcel before use, then checks the stored row and
 * the Uri notification. The other checks that a failed request leaves a retry dialog whose
 * positive button sends the request again. setUp starts only the API, with no logged-in token, and
 * a bare SherlockFragmentActivity supplies the fragment manager.
 */
package com.meldelia.levelup.ui.fragment;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.database.ContentObserver;
import android.database.Cursor;
import android.net.Uri;
import android.os.Parcel;
import android.support.v4.app.FragmentManager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.storage.provider.CampaignColumns;
import com.meldelia.levelup.core.storage.provider.CampaignV15Columns;
import com.meldelia.levelup.ui.callback.AppConstantsRefreshCallback;
import com.meldelia.levelup.ui.callback.CampaignV15RefreshCallback;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Workers running first-commit callbacks against the web API stand-in: success, retry.
 */
@RunWith(RobolectricTestRunner.class)
public final class LevelUpWorkerFragmentTest {

    private ApiStandIn api;
    private Context context;
    private FragmentManager fragmentManager;
    /**
     * Tag under which the retry dialog fragment is looked up.
     */
    private final String retryTag = RequestRetryingErrorDialogFragment.class.getName();

    @Before
    public void setUp() throws Exception {
        api = ApiStandIn.start();
        context = RuntimeEnvironment.getApplication();
        fragmentManager = Robolectric.buildActivity(SherlockFragmentActivity.class).setup().get()
                .getSupportFragmentManager();
    }

    @Test
    public void parcelledCallbackStoresTheAnswerAndTheWorkerNotifiesItsUri() throws Exception {
        final LevelUpRequest request = new LevelUpRequest(context, HttpMethod.GET, "v15",
                "campaigns/3", null, null);
        // Writing and reading back through a Parcel checks that the callback survives parcelling;
        // setDataPosition(0) rewinds so the read starts at the written object, and the parcel is
        // recycled only after the read.
        final Parcel parcel = Parcel.obtain();
        parcel.writeParcelable(new CampaignV15RefreshCallback(request, "tag"), 0);
        parcel.setDataPosition(0);
        final CampaignV15RefreshCallback callback =
                parcel.readParcelable(getClass().getClassLoader());
        parcel.recycle();
        // The v15 campaign is stored in its table; the worker notifies the Uri it was given.
        final Uri campaigns = CampaignColumns.getContentUri(context);
        // A copy-on-write list, because the observer may be called from a thread other than the
        // test's.
        final List<Uri> changes = new CopyOnWriteArrayList<>();
        // With a null Handler the resolver calls onChange directly on the notifying thread.
        context.getContentResolver().registerContentObserver(campaigns, false,
                new ContentObserver(null) {
                    @Override
                    public void onChange(final boolean selfChange, final Uri uri) {
                        changes.add(uri);
                    }
                });

        // The Uri, selection and arguments are passed along with the callback; the checks below
        // expect exactly one notification, on this Uri.
        LevelUpWorkerFragment.startWorker(fragmentManager, request, callback, campaigns, "id = ?",
                new String[] { "3" });
        finishWork(CampaignV15RefreshCallback.class.getName());

        // The row is read from the v15 table, whose Uri differs from the one notified.
        try (Cursor cursor = context.getContentResolver().query(
                CampaignV15Columns.getContentUri(context), new String[] { "id" }, null, null,
                null)) {
            assertTrue(cursor.moveToFirst());
            assertEquals(3, cursor.getLong(0));
        }
        assertEquals(List.of(campaigns), changes);
        // A successful request must leave no error dialog behind.
        assertNull(fragmentManager.findFragmentByTag(BasicDialogFragment.class.getName()));
    }

    @Test
    public void failureShowsRetryDialogWhoseRetryRunsTheRequestAgain() throws Exception {
        // No token: the stand-in answers 401 [{"message": "Log in to continue."}].
        final LevelUpRequest request = new LevelUpRequest(context, HttpMethod.GET, "v15", "user",
                null, null);
        final String tag = AppConstantsRefreshCallback.class.getName();
        // No Uri is given, so this worker has nothing to notify.
        LevelUpWorkerFragment.startWorker(fragmentManager, request,
                new AppConstantsRefreshCallback(request, tag), null, null, null);
        finishWork(tag);

        final RequestRetryingErrorDialogFragment retry = (RequestRetryingErrorDialogFragment)
                fragmentManager.findFragmentByTag(retryTag);
        final AlertDialog dialog = (AlertDialog) retry.getDialog();
        assertEquals("Log in to continue.", shadowOf(dialog).getMessage().toString());
        // The positive button retries; the second 401 brings the retry dialog back, so there are
        // exactly two calls and a dialog again.
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        finishWork(tag);

        assertEquals(List.of("GET v15/user", "GET v15/user"), api.calls);
        assertNotNull(fragmentManager.findFragmentByTag(retryTag));
    }

    /**
     * Runs the main looper until the worker under the tag has delivered and removed itself.
     */
    private void finishWork(final String tag) {
        // findFragmentByTag returns null once the worker has removed itself.
        await(() -> null == fragmentManager.findFragmentByTag(tag));
    }
}
