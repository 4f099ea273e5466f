package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The user's loyalty at a merchant.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Loyalty implements Parcelable {

    /**
     * Server side ID of the merchant.
     */
    @Getter
    private final long merchantId;

    /**
     * The progress towards the next reward, in percent.
     */
    @Getter
    private final int progressPercent;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Loyalty(final Parcel in) {
        // Reads in writeToParcel's order: the long merchantId, then the int progressPercent.
        this.merchantId = in.readLong();
        // Read as an int to match writeInt. A long read here would consume bytes that do not
        // belong to it.
        this.progressPercent = in.readInt();
    }

    @Override
    public int describeContents() {
        // No file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(merchantId);
        // Width matters: the reader expects exactly an int at this position.
        dest.writeInt(progressPercent);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Loyalty> CREATOR = new Parcelable.Creator<Loyalty>() {

        @Override
        public Loyalty createFromParcel(final Parcel in) {
            return new Loyalty(in);
        }

        @Override
        public Loyalty[] newArray(final int size) {
            return new Loyalty[size];
        }
    };
}
