package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The cause the user donates to.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class CauseAffiliation implements Parcelable {

    /**
     * Server side ID of the cause.
     */
    @Getter
    private final long causeId;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    CauseAffiliation(final Parcel in) {
        // The single long that writeToParcel writes.
        this.causeId = in.readLong();
    }

    @Override
    public int describeContents() {
        // No file descriptors are involved.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Any field added later must be written and read at the same position.
        dest.writeLong(causeId);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<CauseAffiliation> CREATOR = new Parcelable.Creator<CauseAffiliation>() {

        @Override
        public CauseAffiliation createFromParcel(final Parcel in) {
            return new CauseAffiliation(in);
        }

        @Override
        public CauseAffiliation[] newArray(final int size) {
            return new CauseAffiliation[size];
        }
    };
}
