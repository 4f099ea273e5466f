package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A permission that an app may ask for.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Permission implements Parcelable {

    /**
     * What the permission allows.
     */
    @Getter
    private final String description;

    /**
     * The key the API knows it by.
     */
    @Getter
    private final String keyname;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Permission(final Parcel in) {
        // Both fields are strings, so swapping these two reads fails silently: the description and
        // keyname come back exchanged.
        this.description = in.readString();
        this.keyname = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Keep this order in step with Permission(Parcel): description first, then keyname.
        dest.writeString(description);
        dest.writeString(keyname);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Permission> CREATOR = new Parcelable.Creator<Permission>() {

        @Override
        public Permission createFromParcel(final Parcel in) {
            return new Permission(in);
        }

        @Override
        public Permission[] newArray(final int size) {
            return new Permission[size];
        }
    };
}
