package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An OAuth access token and the merchant and user it was issued for.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class AccessToken implements Parcelable {

    /**
     * The token sent with requests.
     */
    @Getter
    private final String accessToken;

    /**
     * The merchant the token is limited to, or null.
     */
    @Getter
    private final Long merchantId;

    /**
     * The user the token belongs to.
     */
    @Getter
    private final long userId;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    AccessToken(final Parcel in) {
        // Reads must follow writeToParcel's order exactly. A parcel has no field names, so a swap
        // would read wrong values without any error.
        this.accessToken = in.readString();
        // readValue restores the null merchant that writeValue recorded. readLong could not
        // represent null.
        this.merchantId = (Long) in.readValue(Long.class.getClassLoader());
        this.userId = in.readLong();
    }

    @Override
    public int describeContents() {
        // 0 because the parcel holds no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeString(accessToken);
        // writeValue tags the type, so a null merchantId survives the round trip.
        dest.writeValue(merchantId);
        dest.writeLong(userId);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<AccessToken> CREATOR = new Parcelable.Creator<AccessToken>() {

        @Override
        public AccessToken createFromParcel(final Parcel in) {
            return new AccessToken(in);
        }

        @Override
        public AccessToken[] newArray(final int size) {
            return new AccessToken[size];
        }
    };
}
