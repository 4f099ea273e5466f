package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Arrays;

import lombok.AllArgsConstructor;
import lombok.Builder;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * Represents the "app_constants" object of an app: its deeplink prefixes, description, merchant
 * IDs, image, menu and online ordering URLs.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
@Builder
public final class AppConstants implements Parcelable {

    /**
     * The URL Prefix to use for deeplinking to the app on Android.
     */
    @Getter
    private final String androidDeeplinkPrefix;

    /**
     * An "interesting" string describing the merchant, ex: "Burgers, shakes, love".
     */
    @Getter
    private final String description;

    /**
     * A list of merchant IDs to display.
     */
    @Getter
    private final int[] displayMerchantIds;

    /**
     * Server side ID.
     */
    @Getter
    private final int id;

    /**
     * Square/rectangular image of logo for merchant.
     */
    @Getter
    private final String imageUrl;

    /**
     * The URL Prefix to use for deeplinking to the app on iOS.
     */
    @Getter
    private final String iosDeeplinkPrefix;

    /**
     * The menu URL for the payment space.
     */
    @Getter
    private final String menuUrl;

    /**
     * Name of the organization (ex: "Sloth's House of Caffine").
     */
    @Getter
    private final String name;

    /**
     * The online ordering URL for the payment space.
     */
    @Getter
    private final String onlineOrderUrl;

    /**
     * The URL Prefix to use for deeplinking to the app on Windows.
     */
    @Getter
    private final String windowsDeeplinkPrefix;

    /**
     * Creates a new builder.
     *
     * @return a new {@link AppConstants.AppConstantsBuilder}.
     */
    public static AppConstantsBuilder builder() {
        return new AppConstantsBuilder();
    }

    /**
     * Creates an instance from a {@link Parcel}.
     */
    AppConstants(final Parcel in) {
        // Fields are read in exactly the order writeToParcel writes them. Reordering or adding a
        // field on only one side shifts every later value onto the wrong field.
        this.androidDeeplinkPrefix = in.readString();
        this.description = in.readString();
        // An array written as null by writeIntArray comes back as null here, not as an empty
        // array.
        this.displayMerchantIds = in.createIntArray();
        this.id = in.readInt();
        this.imageUrl = in.readString();
        this.iosDeeplinkPrefix = in.readString();
        this.menuUrl = in.readString();
        this.name = in.readString();
        this.onlineOrderUrl = in.readString();
        this.windowsDeeplinkPrefix = in.readString();
    }

    @Override
    public int describeContents() {
        // Zero tells the framework that no file descriptors are among the written values.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This write order is the parcel layout that the Parcel constructor reads back. Keep both
        // lists in step, including the int array and id between the strings.
        dest.writeString(androidDeeplinkPrefix);
        dest.writeString(description);
        dest.writeIntArray(displayMerchantIds);
        dest.writeInt(id);
        dest.writeString(imageUrl);
        dest.writeString(iosDeeplinkPrefix);
        dest.writeString(menuUrl);
        dest.writeString(name);
        dest.writeString(onlineOrderUrl);
        dest.writeString(windowsDeeplinkPrefix);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<AppConstants> CREATOR =
            new Parcelable.Creator<AppConstants>() {

        @Override
        public AppConstants createFromParcel(final Parcel in) {
            return new AppConstants(in);
        }

        @Override
        public AppConstants[] newArray(final int size) {
            // Every slot of the returned array starts out null.
            return new AppConstants[size];
        }
    };
}
