package com.meldelia.levelup.ui.activity;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.meldelia.levelup.core.model.Order;
import com.meldelia.levelup.core.model.OrdersList;
import com.meldelia.levelup.core.model.factory.json.OrderJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderBatchUtils;
import com.meldelia.levelup.core.storage.provider.OrderColumns;
import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.ui.callback.AbstractRetryingRefreshCallback;

import java.util.ArrayList;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * Parses the transaction history upon result.
 */
public final class TransactionHistoryActivity$TransactionHistoryRefreshCallback extends
        AbstractRetryingRefreshCallback {

    /**
     * The creator.
     */
    public static final Parcelable.Creator<TransactionHistoryActivity$TransactionHistoryRefreshCallback> CREATOR = createCreator(
            TransactionHistoryActivity$TransactionHistoryRefreshCallback.class);

    /**
     * When {@code false}, the existing transaction provider data is cleared before the fetched
     * transactions are inserted; when {@code true}, they are added to it.
     */
    public final boolean appendToExisting;

    /**
     * Create a new callback.
     * 
     * @param request the request for this callback
     * @param key the key under which it should be stored
     * @param append {@code false} to clear existing transactions before the new ones are inserted,
     *        {@code true} to keep them
     */
    public TransactionHistoryActivity$TransactionHistoryRefreshCallback(
            final AbstractRequest request, final String key,
            final boolean append) {
        // The flag must be written in writeToParcel and read back in the parcel constructor in the
        // same order, after the superclass fields.
        super(request, key);
        appendToExisting = append;
    }

    /**
     * Create from a parcel.
     * 
     * @param in the parcel
     */
    public TransactionHistoryActivity$TransactionHistoryRefreshCallback(final Parcel in) {
        super(in);
        // One byte encodes the flag: 1 means true and any other value means false.
        appendToExisting = in.readByte() == 1;
    }

    @Override
    public final void writeToParcel(final Parcel dest, final int flags) {
        super.writeToParcel(dest, flags);

        dest.writeByte(appendToExisting ? (byte) 1 : 0);
    }

    @Override
    public final Parcelable parseResponse(final Context appContext,
            final LevelUpResponse response) throws JSONException {
        return parseOrders(appContext, response);
    }

    @Override
    protected final void onSuccess(final FragmentActivity attachedTarget,
            final Parcelable result) {
        final TransactionHistoryActivity activity = (TransactionHistoryActivity) attachedTarget;

        // Later loads see this and add pages to the stored orders rather than clearing them.
        activity.haveRefreshed.set(true);
    }

    /**
     * Parse orders from a response.
     * 
     * @param appContext the app context
     * @param response the response
     * @return an order list
     * @throws JSONException on error
     */
    private OrdersList parseOrders(final Context appContext,
            final LevelUpResponse response) throws JSONException {

        final String jsonString = response.body;

        OrdersList result = null;

        // An empty or null body returns an empty list and leaves stored orders as they are.
        if (!TextUtils.isEmpty(jsonString)) {
            final OrderJsonFactory factory = new OrderJsonFactory();
            final JSONArray jArray = new JSONArray(jsonString);
            result = new OrdersList(factory.fromList(jArray));

            final ArrayList<ContentProviderOperation> operations = new ArrayList<ContentProviderOperation>();

            final Uri uri = OrderColumns.getContentUri(appContext);

            // The delete comes before the inserts in one batch, so a first load replaces the old
            // rows instead of mixing with them.
            if (!appendToExisting) {
                operations.add(ContentProviderOperation.newDelete(uri).build());
            }

            for (final Order order : result) {
                operations.add(ContentProviderOperation.newInsert(uri)
                        .withValues(OrderColumns.toContentValues(CoreUtils.nonNull(order)))
                        .build());
            }
            // The whole batch is applied in one call to the order provider's authority.
            ContentProviderBatchUtils.applyBatch(appContext,
                    CoreUtils.nonNull(
                            OrderColumns.getContentUri(appContext).getAuthority()),
                    operations);
        } else {
            result = new OrdersList();
        }

        return result;
    }
}
