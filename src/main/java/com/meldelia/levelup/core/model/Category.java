/*
 * Carries a location category's server ID and name, and moves them through a Parcel: writeToParcel
 * writes the ID as a long and then the name as a string, and the Parcel constructor, reached
 * through CREATOR, reads them back in that same order.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A location category.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Category implements Parcelable {

    /**
     * Server side ID.
     */
    @Getter
    private final long id;

    /**
     * The category name.
     */
    @Getter
    private final String name;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Category(final Parcel in) {
        // These reads must keep writeToParcel's order; any other order misreads both fields.
        this.id = in.readLong();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeLong(id);
        dest.writeString(name);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Category> CREATOR = new Parcelable.Creator<Category>() {

        @Override
        public Category createFromParcel(final Parcel in) {
            return new Category(in);
        }

        @Override
        public Category[] newArray(final int size) {
            return new Category[size];
        }
    };
}
