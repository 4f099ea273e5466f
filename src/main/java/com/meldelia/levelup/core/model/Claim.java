package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The result of claiming a campaign.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Claim implements Parcelable {

    /**
     * The value claimed, or null.
     */
    @Getter
    private final MonetaryValue value;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Claim(final Parcel in) {
        // Reads the class name that writeParcelable stored and finds MonetaryValue through this
        // loader. A null value comes back as null.
        this.value = in.readParcelable(MonetaryValue.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        // 0 because there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes the class name before the fields, or a null marker when there is no value.
        dest.writeParcelable(value, flags);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Claim> CREATOR = new Parcelable.Creator<Claim>() {

        @Override
        public Claim createFromParcel(final Parcel in) {
            return new Claim(in);
        }

        @Override
        public Claim[] newArray(final int size) {
            return new Claim[size];
        }
    };
}
