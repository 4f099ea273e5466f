package com.meldelia.levelup.ui.loader;

import android.content.Context;

import java.util.Locale;

/**
 * Loads {@link Loyalty} information for a given merchant from the content provider.
 */
public final class MerchantLoyaltyLoader extends LoyaltyLoader {

    /**
     * Constructs a new {@code MerchantLoyaltyLoader}.
     *
     * @param context the context.
     * @param merchantId the ID of the merchant to load loyalty status for.
     */
    public MerchantLoyaltyLoader(final Context context, final long merchantId) {
        // Selects the loyalty row for one merchant by a bound merchant_id.
        super(context,
                String.format(Locale.US, "%s = ?", "merchant_id"),
                new String[] { Long.toString(merchantId) });
    }

}
