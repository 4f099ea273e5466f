/*
 * Handles the answer to a card-creation request. On the worker thread it reads the new card's id
 * and default flag, writes them into the local credit-card table, and returns the card. On
 * success, the main thread only calls the subclass hook, which receives no card data.
 */
package com.meldelia.levelup.ui.callback;

import android.content.ContentValues;
import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderUtils;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Stores the card that POST v15 credit_cards answers with ({id, default_card}), then calls
 * {@link #onCreditCardCreated(FragmentActivity)}.
 */
public abstract class AbstractCreditCardCreateCallback extends
        AbstractSubmitRequestCallback<CreditCard> {

    /**
     * Create this base callback.
     */
    public AbstractCreditCardCreateCallback() {
        super();
    }

    /**
     * @param in the parcel to read from.
     */
    public AbstractCreditCardCreateCallback(final Parcel in) {
        super(in);
    }

    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse response) throws JSONException {
        final JSONObject json = new JSONObject(response.body);
        // A missing id makes getLong throw, so parsing fails and nothing is stored. A missing
        // default_card reads as false, so {"id": 42} gives card 42, not the default card.
        final CreditCard card = new CreditCard(json.optBoolean(CreditCardColumns.DEFAULT_CARD),
                json.getLong(CreditCardColumns.ID));
        // The capacity of 2 matches the two columns put below.
        final ContentValues values = new ContentValues(2);
        values.put(CreditCardColumns.ID, card.getId());
        values.put(CreditCardColumns.DEFAULT_CARD, card.isDefaultCard());
        // ID is passed as the column used to match an existing row for this card.
        ContentProviderUtils.insertOrUpdate(context, CreditCardColumns.getContentUri(context),
                values, CreditCardColumns.ID);
        return card;
    }

    /**
     * This method is final, so subclasses react through onCreditCardCreated instead; the parsed
     * card in data is not passed on.
     */
    @Override
    protected final void onSuccess(final FragmentActivity activity, final Parcelable data) {
        onCreditCardCreated(activity);
    }

    /**
     * The card is created and stored.
     *
     * @param activity the activity.
     */
    protected abstract void onCreditCardCreated(FragmentActivity activity);
}
