package com.meldelia.levelup.ui.util;

import android.app.Activity;
import android.content.ContentResolver;
import android.net.Uri;
import android.widget.Toast;

import com.meldelia.levelup.core.storage.provider.CauseAffiliationColumns;
import com.meldelia.levelup.core.storage.provider.ClaimColumns;
import com.meldelia.levelup.core.storage.provider.CreditCardColumns;
import com.meldelia.levelup.core.storage.provider.LoyaltyColumns;
import com.meldelia.levelup.core.storage.provider.OauthColumns;
import com.meldelia.levelup.core.storage.provider.OrderColumns;
import com.meldelia.levelup.core.storage.provider.PaymentTokenColumns;
import com.meldelia.levelup.core.storage.provider.PushPaymentTokenContract;
import com.meldelia.levelup.core.storage.provider.UserColumns;
import com.meldelia.levelup.core.storage.provider.UserStateColumns;
import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * Logs the user out.
 */
public final class LogoutUtil {

    /**
     * Hidden constructor.
     */
    private LogoutUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * Deletes the logged-in user's data from the provider (the access token first, so the user
     * counts as logged out), shows the message and finishes the activity.
     *
     * @param activity the activity the user is in.
     * @param messageId the string resource of the message to show.
     */
    public static void logOut(final Activity activity, final int messageId) {
        final ContentResolver resolver = activity.getContentResolver();
        // The OAuth table comes first: once the token row is gone the user counts as logged out,
        // even if a later delete throws.
        final Uri[] userTables = { OauthColumns.getContentUri(activity),
                UserColumns.getContentUri(activity), PaymentTokenColumns.getContentUri(activity),
                PushPaymentTokenContract.getContentUri(activity),
                CreditCardColumns.getContentUri(activity), OrderColumns.getContentUri(activity),
                LoyaltyColumns.getContentUri(activity), UserStateColumns.getContentUri(activity),
                CauseAffiliationColumns.getContentUri(activity),
                ClaimColumns.getContentUri(activity) };
        for (final Uri table : userTables) {
            // A null selection deletes every row of the table.
            resolver.delete(table, null, null);
        }

        // A toast stays up after the activity finishes, so the message still shows once finish has
        // run.
        Toast.makeText(activity, messageId, Toast.LENGTH_LONG).show();
        activity.finish();
    }
}
