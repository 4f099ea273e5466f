package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An app that asks the user for permissions.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class App implements Parcelable {

    /**
     * What the app says about itself.
     */
    @Getter
    private final String description;

    /**
     * The app's image, or null.
     */
    @Getter
    private final String imageUrl;

    /**
     * The app's name.
     */
    @Getter
    private final String name;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    App(final Parcel in) {
        // Same order as writeToParcel: description, imageUrl, name. A field added to one must be
        // added to the other at the same position.
        this.description = in.readString();
        this.imageUrl = in.readString();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(description);
        // writeString accepts null, so a null imageUrl comes back as null.
        dest.writeString(imageUrl);
        dest.writeString(name);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<App> CREATOR = new Parcelable.Creator<App>() {

        @Override
        public App createFromParcel(final Parcel in) {
            return new App(in);
        }

        @Override
        public App[] newArray(final int size) {
            return new App[size];
        }
    };
}
