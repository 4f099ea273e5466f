package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;

import com.meldelia.levelup.core.model.CreditCard;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderBatchUtils;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;
import com.meldelia.levelup.core.storage.provider.CreditCardContract;

import java.util.ArrayList;
import java.util.Locale;

/**
 * This callback persists the credit card associated with it according to a
 * boolean flag.
 * 
 */
public class CreditCardEditCallback extends AbstractSubmitRequestCallback<Parcelable> {

    /**
     * The {@link Parcelable.Creator} instance to allow this class to be
     * constructed from a {@link Parcel}.
     */
    public static final Parcelable.Creator<CreditCardEditCallback> CREATOR =
            createCreator(CreditCardEditCallback.class);

    /**
     * Whether to make the associated credit card the default or delete it.
     */
    final boolean makeDefault;

    /**
     * The credit card associated with this callback.
     */
    final CreditCard creditCard;

    /**
     * Create this callback. After this callback returns, the credit card will
     * be saved as default or deleted according to the value of makeDefault.
     * 
     * @param makeDefault true to set the credit card as default, false to
     *        delete it.
     * @param card the card associated with this callback.
     */
    public CreditCardEditCallback(final boolean makeDefault, final CreditCard card) {
        super();

        this.makeDefault = makeDefault;
        this.creditCard = card;
    }

    /**
     * Reconstruct this callback from a parcel.
     * 
     * @param in the parcel to construct from.
     */
    public CreditCardEditCallback(final Parcel in) {
        super(in);

        // Must mirror writeToParcel: the flag byte first, then the card.
        this.makeDefault = in.readByte() == 1;
        this.creditCard = in.readParcelable(CreditCard.class.getClassLoader());
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        dest.writeByte(makeDefault ? (byte) 1 : (byte) 0);
        dest.writeParcelable(creditCard, flags);
    }

    /**
     * Set the credit card as the default or delete it.
     * 
     * @param context the context to use.
     * @param response the response from the request.
     * @return always null.
     */
    @Override
    protected final Parcelable parseResponse(final Context context,
            final LevelUpResponse response) {

        final Uri uri = CreditCardColumns.getContentUri(context);
        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<ContentProviderOperation>();

        // Clearing every default flag before setting this card's flag leaves exactly one default
        // card when the batch finishes.
        if (makeDefault) {
            // Clear the default credit card.
            operations.add(ContentProviderOperation.newUpdate(uri)
                    .withValues(CreditCardContract.getDefaultFlagValues(false)).build());

            // Set the default credit card.
            final String where = String.format(Locale.US, "%s = ?", "id");
            // The card's id selects the single row to mark as default.
            final String[] selectionArgs = {Long.toString(creditCard.getId())};

            operations.add(ContentProviderOperation.newUpdate(uri)
                    .withValues(CreditCardContract.getDefaultFlagValues(true))
                    .withSelection(where, selectionArgs).build());
        } else {
            // Delete the card.
            final String where = String.format(Locale.US, "%s = ?", "id");
            final String[] selectionArgs = {Long.toString(creditCard.getId())};

            operations.add(ContentProviderOperation.newDelete(uri)
                    .withSelection(where, selectionArgs).build());
        }

        // Both updates go in one batch, so the clear happens before the set.
        ContentProviderBatchUtils.applyBatch(context, uri.getAuthority(), operations);
        // Null is returned on purpose; onSuccess ignores the data and refreshes the card list.
        return null;
    }

    /**
     * Refresh the credit cards.
     */
    @Override
    protected final void onSuccess(final FragmentActivity activity, final Parcelable data) {
        // After a change the card list is fetched again from the server instead of trusting the
        // local edit.
        CreditCardsRefreshCallback.refresh(activity, activity.getSupportFragmentManager());
    }
}
