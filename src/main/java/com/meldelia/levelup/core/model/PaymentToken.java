package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The token that the payment code shows.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class PaymentToken implements Parcelable {

    /**
     * The token data.
     */
    @Getter
    private final String data;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    PaymentToken(final Parcel in) {
        // Reads the single string written by writeToParcel. A null data string survives the round
        // trip as null.
        this.data = in.readString();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Must stay the only value written, or PaymentToken(Parcel) reads the wrong bytes.
        dest.writeString(data);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<PaymentToken> CREATOR = new Parcelable.Creator<PaymentToken>() {

        @Override
        public PaymentToken createFromParcel(final Parcel in) {
            return new PaymentToken(in);
        }

        @Override
        public PaymentToken[] newArray(final int size) {
            return new PaymentToken[size];
        }
    };
}
