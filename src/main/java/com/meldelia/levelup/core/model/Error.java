package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An error entry of an API response.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Error implements Parcelable {

    /**
     * The message to show.
     */
    @Getter
    private final String message;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Error(final Parcel in) {
        // The one string that writeToParcel writes. A null message comes back as null.
        this.message = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Any field added here needs a matching read at the same position.
        dest.writeString(message);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Error> CREATOR = new Parcelable.Creator<Error>() {

        @Override
        public Error createFromParcel(final Parcel in) {
            return new Error(in);
        }

        @Override
        public Error[] newArray(final int size) {
            return new Error[size];
        }
    };
}
