package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A merchant location.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Location implements Parcelable {

    /**
     * Server side ID.
     */
    @Getter
    private final long id;

    /**
     * Latitude in degrees.
     */
    @Getter
    private final double latitude;

    /**
     * Longitude in degrees.
     */
    @Getter
    private final double longitude;

    /**
     * Server side ID of the merchant.
     */
    @Getter
    private final long merchantId;

    /**
     * The location's name, or null.
     */
    @Getter
    private final String name;

    /**
     * The street address, or null.
     */
    @Getter
    private final String streetAddress;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Location(final Parcel in) {
        // Six fields in the writer's order: id, latitude, longitude, merchantId, name,
        // streetAddress.
        this.id = in.readLong();
        // Latitude and longitude are both doubles, so swapping them still reads without error but
        // places the location wrongly.
        this.latitude = in.readDouble();
        this.longitude = in.readDouble();
        // id and merchantId are both longs, so a misorder between them also goes unnoticed.
        this.merchantId = in.readLong();
        this.name = in.readString();
        this.streetAddress = in.readString();
    }

    @Override
    public int describeContents() {
        // 0 because there are no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        // Latitude before longitude, matching the constructor's reads.
        dest.writeDouble(latitude);
        dest.writeDouble(longitude);
        dest.writeLong(merchantId);
        dest.writeString(name);
        dest.writeString(streetAddress);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Location> CREATOR = new Parcelable.Creator<Location>() {

        @Override
        public Location createFromParcel(final Parcel in) {
            return new Location(in);
        }

        @Override
        public Location[] newArray(final int size) {
            return new Location[size];
        }
    };
}
