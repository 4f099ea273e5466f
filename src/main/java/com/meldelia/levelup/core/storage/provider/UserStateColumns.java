package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.content.Context;
import android.net.Uri;
import android.provider.BaseColumns;

import com.meldelia.levelup.core.model.UserState;

/**
 * Content provider columns for user states.
 */
public final class UserStateColumns implements BaseColumns {

    /**
     * Lock guarding the lazily built content URI.
     */
    private static final Object[] LOCK = new Object[0];

    /**
     * Cached version of the URI for this table.
     */
    private static volatile Uri sCachedUri = null;

    /**
     * The table name.
     */
    public static final String TABLE_NAME = "user_states";

    /**
     * Long; the campaign ID this state is associated with.
     */
    public static final String CAMPAIGN_ID = "campaign_id";

    /**
     * Double; the percentage of the current cycle that's completed.
     */
    public static final String CURRENT_CYCLE_PERCENT_COMPLETE =
            "current_cycle_percent_complete";

    /**
     * Int; the current cycle visit number.
     */
    public static final String CURRENT_CYCLE_VISIT_NUMBER =
            "current_cycle_visit_number";

    /**
     * Int; the number of qualified visits.
     */
    public static final String NUM_QUALIFIED_VISITS =
            "num_qualified_visits";

    /**
     * Int; the number of visits from your next reward.
     */
    public static final String NUM_VISITS_FROM_NEXT_REWARD =
            "num_visits_from_next_reward";

    /**
     * Int; which visit number your next reward is at.
     */
    public static final String VISIT_NUMBER_OF_NEXT_REWARD =
            "visit_number_of_next_reward";

    /**
     * @param userState the {@link UserState} to serialize.
     * @return a {@link ContentValues} instance which contains the values
     *         of this user state.
     */
    public static ContentValues toContentValues(final UserState userState) {
        final ContentValues ret = new ContentValues(6);
        ret.put(CAMPAIGN_ID, Long.valueOf(userState.getCampaignId()));
        ret.put(CURRENT_CYCLE_PERCENT_COMPLETE, Double.valueOf(userState
                .getCurrentCyclePercentComplete()));
        ret.put(CURRENT_CYCLE_VISIT_NUMBER, Integer.valueOf(userState
                .getCurrentCycleVisitNumber()));
        ret.put(NUM_QUALIFIED_VISITS, Integer.valueOf(userState.getNumQualifiedVisits()));
        ret.put(NUM_VISITS_FROM_NEXT_REWARD, Integer.valueOf(userState
                .getNumVisitsFromNextReward()));
        ret.put(VISIT_NUMBER_OF_NEXT_REWARD, Integer.valueOf(userState
                .getVisitNumberOfNextReward()));
        return ret;
    }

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
}
