/*
 * Opens the rewards, refer-a-friend, receipt and transaction history activities against a fresh
 * session and waits for what their background requests put on screen. Text checks go through
 * text(), which reads text1 or text2 under a root view, and dialog(), which waits for a dialog
 * fragment by tag and returns its dialog. Some tests read the rewards activity's adapter fragments
 * and pager fields directly.
 */
package com.meldelia.levelup.ui.activity;

import static com.meldelia.levelup.StartedServices.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.support.v4.app.DialogFragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.ListFragment;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.actionbarsherlock.app.ActionBar;
import com.meldelia.levelup.TestSession;
import com.meldelia.levelup.api.ApiStandIn;
import com.meldelia.levelup.core.model.Interstitial;
import com.meldelia.levelup.ui.IdResources;
import com.meldelia.levelup.ui.fragment.RequestRetryingErrorDialogFragment;
import com.meldelia.levelup.ui.fragment.dialog.BasicDialogFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rewards, refer a friend, receipts and the order history against the web API
 * stand-in (user 1: 12 orders at merchant 1, whose campaign 3 rewards every 5th visit, and one
 * at merchant 2; order o1 has a feedback interstitial; pages of 10).
 */
@RunWith(RobolectricTestRunner.class)
public final class RewardsScreensTest {

    private ApiStandIn api;
    private Context context;

    @Before
    public void setUp() throws Exception {
        api = TestSession.start();
        context = RuntimeEnvironment.getApplication();
    }

    @Test
    public void rewardsShowTheLoyaltyAndTheVisitsCountedFromTheOrdersInFontedTabs()
            throws Exception {
        final RewardsActivity activity =
                Robolectric.buildActivity(RewardsActivity.class).setup().get();
        // fragments[1] is the visits tab and fragments[0] the loyalty tab, as the asserted texts
        // show.
        final View visits = activity.adapter.fragments[1].getView();
        // 12 visits with a reward every 5th: 12 mod 5 = 2 visits into the current cycle, so 3 more
        // are needed and the bar reads 2/5 = 40.
        await(() -> "12 visits, 3 more to your next reward".equals(text(visits, 2)));
        assertEquals(40, ((ProgressBar) visits.findViewById(android.R.id.progress)).getProgress());
        await(() -> "Every 5th visit is on us".equals(text(visits, 1)));
        final View loyalty = activity.adapter.fragments[0].getView();
        await(() -> "35% of the way to your next reward".equals(text(loyalty, 2)));

        final ActionBar actionBar = activity.getSupportActionBar();
        // The tab's custom view is a TextView that carries the tab font, whose family must be
        // DejaVuSans.ttf.
        final TextView tab = (TextView) actionBar.getTabAt(1).getCustomView();
        assertEquals("Visits", tab.getText().toString());
        assertEquals("DejaVuSans.ttf",
                shadowOf(tab.getTypeface()).getFontDescription().getFamilyName());
        // Moving the pager must select the matching action bar tab.
        activity.pager.setCurrentItem(1);
        assertEquals(1, actionBar.getSelectedNavigationIndex());
    }

    @Test
    public void referAFriendShowsItsCampaign() throws Exception {
        final FragmentActivity activity =
                Robolectric.buildActivity(ReferAFriendActivity.class).setup().get();
        // The campaign title is text1 under the content root.
        await(() -> "Give $5, get $5".equals(text(activity.findViewById(android.R.id.content), 1)));
        assertTrue(api.calls.contains("GET v14/campaigns/2"));
    }

    @Test
    public void receiptShowsTheTotalAndItsInterstitialButtonOpensTheInterstitial()
            throws Exception {
        final Intent intent = new Intent(context, ReceiptActivity.class);
        // putOrderUuid stores the id under the receipt activity's own extra key; order o1 is the
        // one with a feedback interstitial.
        ReceiptActivity.putOrderUuid(intent, "o1");
        final FragmentActivity activity =
                Robolectric.buildActivity(ReceiptActivity.class, intent).setup().get();
        final View button = activity.findViewById(IdResources.levelup_receipt_interstitial_button);
        // The button turns visible only after loading, so both waits run before the click.
        await(() -> View.VISIBLE == button.getVisibility());
        await(() -> "$12.50".equals(text(activity.findViewById(android.R.id.content), 1)));

        button.performClick();
        // The interstitial dialog fragment is tagged with the Interstitial class name.
        final AlertDialog dialog = (AlertDialog) dialog(activity, Interstitial.class.getName());
        assertEquals("How did we do?", shadowOf(dialog).getTitle().toString());
        assertEquals("Tell the merchant how your visit went.",
                shadowOf(dialog).getMessage().toString());
    }

    @Test
    public void pushedUnknownUuidShowsTheNotFoundDialogAndNoInterstitial() throws Exception {
        // The id arrives as a plain "uuid" extra and matches no order.
        final Intent intent = new Intent(context, ReceiptActivity.class).putExtra("uuid", "nope");
        final FragmentActivity activity =
                Robolectric.buildActivity(ReceiptActivity.class, intent).setup().get();
        await(() -> null != activity.getSupportFragmentManager()
                .findFragmentByTag(BasicDialogFragment.class.getName()));
        assertEquals("No such order.", shadowOf((AlertDialog) dialog(activity,
                BasicDialogFragment.class.getName())).getMessage().toString());
        // Once the interstitial refresh worker is gone, the next checks are final: no retry dialog
        // was added and the interstitial button stayed gone.
        await(() -> null == activity.getSupportFragmentManager().findFragmentByTag(
                ReceiptActivity.InterstitialRefreshCallback.class.getName()));
        assertNull(activity.getSupportFragmentManager().findFragmentByTag(
                RequestRetryingErrorDialogFragment.class.getName()));
        assertEquals(View.GONE,
                activity.findViewById(IdResources.levelup_receipt_interstitial_button)
                        .getVisibility());
    }

    @Test
    public void historyShowsTheFirstPageThenTheNextAndOpensTheReceiptOfARow() throws Exception {
        final FragmentActivity activity =
                Robolectric.buildActivity(TransactionHistoryActivity.class).setup().get();
        final ListFragment list = (ListFragment) activity.getSupportFragmentManager()
                .findFragmentByTag(TransactionHistoryActivity$LevelUpTransactionHistoryFragment
                        .class.getName());
        // Pages hold 10 rows: the first page fills 10, and api.calls holds exactly that one
        // request.
        await(() -> 10 == list.getListAdapter().getCount());
        assertEquals("[GET v15/apps/orders?page=1]", api.calls.toString());

        // Selecting index 9, the last row of the first page, loads page 2, which brings the total
        // to 13 (12 orders plus 1).
        list.getListView().setSelection(9);
        await(() -> 13 == list.getListAdapter().getCount());
        assertEquals("GET v15/apps/orders?page=2", api.calls.get(1));

        // Row 0 is order o1, and the receipt intent carries its uuid under the class-name-prefixed
        // key.
        list.getListView().performItemClick(null, 0, 0);
        final Intent receipt = shadowOf(activity).getNextStartedActivity();
        assertEquals("com.meldelia.levelup.intent.action.RECEIPT", receipt.getAction());
        assertEquals("o1", receipt.getStringExtra(
                ReceiptActivity.class.getName() + ".orderUuid"));
    }

    /**
     * @return the text of android.R.id.text1 (n = 1) or text2 (n = 2) under the root.
     */
    private static String text(final View root, final int n) {
        return ((TextView) root.findViewById(1 == n ? android.R.id.text1 : android.R.id.text2))
                .getText().toString();
    }

    private static android.app.Dialog dialog(final FragmentActivity activity, final String tag) {
        // The fragment can appear after background work, so this waits for it before reading its
        // dialog.
        await(() -> null != activity.getSupportFragmentManager().findFragmentByTag(tag));
        return ((DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag))
                .getDialog();
    }
}
