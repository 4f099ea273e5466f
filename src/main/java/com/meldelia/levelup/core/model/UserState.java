package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The user's progress in a campaign.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class UserState implements Parcelable {

    /**
     * Server side ID of the campaign.
     */
    @Getter
    private final long campaignId;

    /**
     * How much of the current cycle is done.
     */
    @Getter
    private final double currentCyclePercentComplete;

    /**
     * The visit number in the current cycle.
     */
    @Getter
    private final int currentCycleVisitNumber;

    /**
     * The number of qualified visits.
     */
    @Getter
    private final int numQualifiedVisits;

    /**
     * Visits left to the next reward.
     */
    @Getter
    private final int numVisitsFromNextReward;

    /**
     * The visit number of the next reward.
     */
    @Getter
    private final int visitNumberOfNextReward;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    UserState(final Parcel in) {
        // Every field is a primitive, so nothing here is null. A swapped pair of ints would still
        // read without error but land in the wrong fields.
        this.campaignId = in.readLong();
        // The double sits between the long and the ints. It must keep this place in writeToParcel
        // too.
        this.currentCyclePercentComplete = in.readDouble();
        this.currentCycleVisitNumber = in.readInt();
        this.numQualifiedVisits = in.readInt();
        this.numVisitsFromNextReward = in.readInt();
        this.visitNumberOfNextReward = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order here must match UserState(Parcel). Four ints follow in a row and are easy to
        // reorder by mistake.
        dest.writeLong(campaignId);
        dest.writeDouble(currentCyclePercentComplete);
        dest.writeInt(currentCycleVisitNumber);
        dest.writeInt(numQualifiedVisits);
        dest.writeInt(numVisitsFromNextReward);
        dest.writeInt(visitNumberOfNextReward);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<UserState> CREATOR = new Parcelable.Creator<UserState>() {

        @Override
        public UserState createFromParcel(final Parcel in) {
            return new UserState(in);
        }

        @Override
        public UserState[] newArray(final int size) {
            return new UserState[size];
        }
    };
}
