package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * What a receipt offers next (claim, feedback, share, url...).
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Interstitial implements Parcelable {

    /**
     * The kind of interstitial.
     */
    @Getter
    private final String type;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Interstitial(final Parcel in) {
        // Reads the single string that writeToParcel writes. A null type is kept as null.
        this.type = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The reader takes fields only by position, so any later field goes after this one in both
        // places.
        dest.writeString(type);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Interstitial> CREATOR = new Parcelable.Creator<Interstitial>() {

        @Override
        public Interstitial createFromParcel(final Parcel in) {
            return new Interstitial(in);
        }

        @Override
        public Interstitial[] newArray(final int size) {
            return new Interstitial[size];
        }
    };
}
