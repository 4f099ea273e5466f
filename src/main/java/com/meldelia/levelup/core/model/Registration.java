package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * What the server knows about an email address before login.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Registration implements Parcelable {

    /**
     * The email address.
     */
    @Getter
    private final String email;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Registration(final Parcel in) {
        // Reads the single string written by writeToParcel. A null email comes back as null.
        this.email = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Must stay the only value written, so that Registration(Parcel) stays in step.
        dest.writeString(email);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Registration> CREATOR = new Parcelable.Creator<Registration>() {

        @Override
        public Registration createFromParcel(final Parcel in) {
            return new Registration(in);
        }

        @Override
        public Registration[] newArray(final int size) {
            return new Registration[size];
        }
    };
}
