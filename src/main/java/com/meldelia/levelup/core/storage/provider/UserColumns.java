package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.util.Preconditions;
import com.meldelia.levelup.core.model.MonetaryValue;
import com.meldelia.levelup.core.model.User;
import com.meldelia.levelup.core.model.User.Gender;
import com.meldelia.levelup.core.storage.JsonSerializer;

import java.util.HashMap;
import java.util.Map;

/**
 * {@link BaseColumns} for users.
 */
public final class UserColumns implements BaseColumns {

    /**
     * Lock guarding the lazily built content URI.
     */
    private static final Object[] LOCK = new Object[0];

    /**
     * Cached version of the URI for this table.
     */
    private static volatile Uri sCachedUri = null;

    /**
     * String value; the user's birthdate.
     */
    public static final String BORN_AT = "born_at";

    /**
     * Boolean value; true if the user is connected to Facebook, false
     * otherwise.
     */
    public static final String CONNECTED_TO_FACEBOOK = "connected_to_facebook";

    /**
     * The user's custom attributes.
     */
    public static final String CUSTOM_ATTRIBUTES = "custom_attributes";

    /**
     * Boolean value; true if the user is a debit card-only user, false
     * otherwise.
     */
    public static final String DEBIT_CARD_ONLY = "debit_card_only";

    /**
     * String value; the user's email address.
     */
    public static final String EMAIL = "email";

    /**
     * String value; the user's first name.
     */
    public static final String FIRST_NAME = "first_name";

    /**
     * Long value; the user's global credit amount.
     */
    public static final String GLOBAL_CREDIT_AMOUNT = "global_credit_amount";

    /**
     * String value; the user's gender if it's been released by the user.
     * (see {@link User.Gender})
     */
    public static final String GENDER = "gender";

    /**
     * String value; the user's last name.
     */
    public static final String LAST_NAME = "last_name";

    /**
     * int value; the number of different businesses that the user has
     * visited.
     */
    public static final String MERCHANTS_VISITED_COUNT = "merchants_visited_count";

    /**
     * int value; the number of orders placed by the user.
     */
    public static final String ORDER_COUNT = "order_count";

    /**
     * String value; The last held time of when the user re-accepted the
     * terms.
     */
    public static final String TERMS_ACCEPTED_AT = "terms_accepted_at";

    /**
     * Long value; the user's total savings amount.
     */
    public static final String TOTAL_SAVINGS_AMOUNT = "total_savings_amount";

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "users";

    /**
     * Constructs the content URI for this table using the given context.
     *
     * @param context used to lookup authority.
     * @return the content URI.
     */
    public static Uri getContentUri(final Context context) {
        Uri uri = sCachedUri;
        if (null == uri) {
            synchronized (LOCK) {
                uri = sCachedUri;
                if (null == uri) {
                    uri = BaseLevelUpProvider.getBaseUri(context).buildUpon()
                            .appendPath(TABLE_NAME).build();
                    sCachedUri = uri;
                }
            }
        }
        return uri;
    }

    /**
     * @param user the user.
     * @return {@link ContentValues} containing the user.
     */
    public static ContentValues toContentValues(final User user) {
        Preconditions.checkNotNull(user, "user");

        final ContentValues values = new ContentValues(14);
        {
            final Long id = user.getId();
            if (null == id) {
                values.putNull("id");
            } else {
                values.put("id", id);
            }
        }

        {
            final String bornAt = user.getBornAt();
            if (null == bornAt) {
                values.putNull(BORN_AT);
            } else {
                values.put(BORN_AT, bornAt);
            }
        }

        values.put(CONNECTED_TO_FACEBOOK, user.isConnectedToFacebook());

        {
            final Map<String, String> customAttributes = user.getCustomAttributes();
            if (null == customAttributes) {
                values.putNull(CUSTOM_ATTRIBUTES);
            } else {
                values.put(CUSTOM_ATTRIBUTES, JsonSerializer.serialize(new HashMap<String, String>(
                        customAttributes)));
            }
        }

        values.put(DEBIT_CARD_ONLY, user.isDebitCardOnly());
        values.put(EMAIL, user.getEmail());
        values.put(FIRST_NAME, user.getFirstName());

        {
            final Gender gender = user.getGender();
            if (null == gender) {
                values.putNull(GENDER);
            } else {
                values.put(GENDER, gender.toString());
            }
        }

        {
            final MonetaryValue globalCredit = user.getGlobalCredit();
            if (null != globalCredit) {
                values.put(GLOBAL_CREDIT_AMOUNT, Long.valueOf(globalCredit.getAmount()));
            } else {
                values.putNull(GLOBAL_CREDIT_AMOUNT);
            }
        }

        values.put(LAST_NAME, user.getLastName());
        values.put(MERCHANTS_VISITED_COUNT, Integer.valueOf(user.getMerchantsVisitedCount()));
        values.put(ORDER_COUNT, Integer.valueOf(user.getOrdersCount()));
        values.put(TERMS_ACCEPTED_AT, user.getTermsAcceptedAt());

        {
            final MonetaryValue totalSavings = user.getTotalSavings();
            if (null != totalSavings) {
                values.put(TOTAL_SAVINGS_AMOUNT, Long.valueOf(totalSavings.getAmount()));
            } else {
                values.putNull(TOTAL_SAVINGS_AMOUNT);
            }
        }

        return values;
    }
}
