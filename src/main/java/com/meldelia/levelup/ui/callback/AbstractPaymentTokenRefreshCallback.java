package com.meldelia.levelup.ui.callback;

import android.content.ContentProviderOperation;
import android.content.Context;
import android.net.Uri;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.model.PaymentToken;
import com.meldelia.levelup.core.model.factory.json.PaymentTokenJsonFactory;
import com.meldelia.levelup.core.net.AbstractRequest;
import com.meldelia.levelup.core.net.ErrorCode;
import com.meldelia.levelup.core.net.LevelUpResponse;
import com.meldelia.levelup.core.storage.provider.ContentProviderBatchUtils;
import com.meldelia.levelup.core.storage.provider.PaymentTokenColumns;
import com.meldelia.levelup.core.util.CoreUtils;

import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Base class for storing and parsing results of endpoints returning
 * {@link PaymentToken}.
 * 
 */
public abstract class AbstractPaymentTokenRefreshCallback extends AbstractRetryingRefreshCallback {
    /**
     * instantiate this class.
     * 
     * @param request the {@link AbstractRequest} associated with this callback.
     * @param requestTag the tag to associate with the request.
     */
    public AbstractPaymentTokenRefreshCallback(final AbstractRequest request,
            final String requestTag) {
        super(request, requestTag);
    }

    /**
     * Construct this base callback.
     * 
     * @param in the parcel to construct from.
     */
    public AbstractPaymentTokenRefreshCallback(final Parcel in) {
        super(in);
    }

    /**
     * Store the payment token.
     */
    @Override
    protected final Parcelable
            parseResponse(final Context context, final LevelUpResponse response)
                    throws JSONException {
        // Parsing also stores the token, so a successful parse always replaces the stored token.
        return storePaymentToken(context, response);
    }

    /**
     * Parse a payment token from a response and store it.
     * 
     * @param context the context.
     * @param response the response to parse the payment token from.
     * @return the parsed payment token.
     * @throws JSONException if invalid JSON was provided.
     * @see PaymentTokenJsonFactory
     */
    private static PaymentToken storePaymentToken(final Context context,
            final LevelUpResponse response) throws JSONException {
        final PaymentTokenJsonFactory tokenFactory = new PaymentTokenJsonFactory();
        // A null or malformed body makes JSONObject throw JSONException before anything is
        // deleted, so the stored token is kept.
        final PaymentToken token = tokenFactory.from(new JSONObject(response.body));

        final ArrayList<ContentProviderOperation> operations =
                new ArrayList<ContentProviderOperation>();

        final Uri tokenUri = PaymentTokenColumns.getContentUri(context);
        // The delete runs before the insert in one batch, so at most one token row remains after
        // storing.
        operations.add(ContentProviderOperation.newDelete(tokenUri).build());
        operations.add(ContentProviderOperation.newInsert(tokenUri)
                .withValues(PaymentTokenColumns.toContentValues(token)).build());

        // The authority is taken from the same URI the operations target, so the batch goes to the
        // provider that owns the token table.
        ContentProviderBatchUtils.applyBatch(context, CoreUtils.nonNull(tokenUri
                .getAuthority()), operations);

        return token;
    }

    /**
     * Handle the not found error (meaning there is no payment token).
     */
    @Override
    protected final void handleError(final Context context, final LevelUpResponse response) {
        // The base handling runs first; the stored token is only cleared afterwards.
        super.handleError(context, response);

        // A not-found error means the server holds no token, so the local copy is removed to
        // match.
        if (ErrorCode.ERROR_NOT_FOUND == response.errorCode) {
            context.getContentResolver()
                    .delete(PaymentTokenColumns.getContentUri(context), null, null);
        }
    }
}
