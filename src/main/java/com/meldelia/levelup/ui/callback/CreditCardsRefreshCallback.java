/*
 * Refreshes the locally stored card list. refresh starts a worker with a GET for the user's cards.
 * On the worker thread, parseResponse turns the JSON array into one batch that deletes the stored
 * card rows and inserts one row per card. The batch goes to the provider named by the card URI's
 * authority, and nothing is returned for the main thread.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;

import com.meldelia.levelup.core.net.AccessTokenCacheRetriever;
import com.meldelia.levelup.core.net.HttpMethod;
import com.meldelia.levelup.core.net.LevelUpRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderBatchUtils;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;
import com.meldelia.levelup.ui.fragment.LevelUpWorkerFragment;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;

/**
 * Replaces the stored credit cards with the user's cards from GET v15 credit_cards
 * ([{id, default_card}]).
 */
public final class CreditCardsRefreshCallback extends AbstractSilentRefreshCallback<Parcelable> {

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<CreditCardsRefreshCallback> CREATOR =
            createCreator(CreditCardsRefreshCallback.class);

    /**
     * Creates the callback.
     */
    public CreditCardsRefreshCallback() {
        super();
    }

    /**
     * @param in the parcel to read from.
     */
    public CreditCardsRefreshCallback(final Parcel in) {
        super(in);
    }

    /**
     * Fetches the card list again.
     *
     * @param activity the current activity.
     * @param fragmentManager the fragment manager that holds the worker.
     */
    public static void refresh(final FragmentActivity activity,
            final FragmentManager fragmentManager) {
        // Each call builds a new request and a new callback, with the access token supplied by
        // AccessTokenCacheRetriever.
        LevelUpWorkerFragment.startWorker(fragmentManager, new LevelUpRequest(activity,
                HttpMethod.GET, "v15", "credit_cards", null, null, new AccessTokenCacheRetriever()),
                new CreditCardsRefreshCallback(), CreditCardColumns.getContentUri(activity), null,
                null);
    }

    @Override
    protected Parcelable parseResponse(final Context context, final LevelUpResponse response)
            throws JSONException {
        final JSONArray cards = new JSONArray(response.body);
        final Uri uri = CreditCardColumns.getContentUri(context);
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<ContentProviderOperation>();
        // The delete has no selection and comes first in the batch. This removes cards that the
        // server no longer lists; if it came after the inserts, it would also wipe the new rows.
        operations.add(ContentProviderOperation.newDelete(uri).build());
        // For an empty array the batch holds only the delete, so the table ends up empty.
        // [{"id":5,"default_card":true},{"id":9}] gives: delete, insert 5 as default, insert 9 as
        // not default.
        for (int i = 0; i < cards.length(); i++) {
            // A non-object entry or a card without an id throws here, before applyBatch runs, so
            // the stored cards stay unchanged.
            final JSONObject card = cards.getJSONObject(i);
            operations.add(ContentProviderOperation.newInsert(uri)
                    .withValue(CreditCardColumns.ID, card.getLong(CreditCardColumns.ID))
                    .withValue(CreditCardColumns.DEFAULT_CARD,
                            card.optBoolean(CreditCardColumns.DEFAULT_CARD)).build());
        }
        // The authority comes from the same card URI, so the batch goes to the provider that owns
        // the table.
        ContentProviderBatchUtils.applyBatch(context, uri.getAuthority(), operations);
        // The cards are only stored, so the main thread receives a null result.
        return null;
    }
}
