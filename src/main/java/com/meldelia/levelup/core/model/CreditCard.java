package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A stored credit card.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class CreditCard implements Parcelable {

    /**
     * Whether this is the card that pays.
     */
    @Getter
    private final boolean defaultCard;

    /**
     * Server side ID.
     */
    @Getter
    private final long id;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    CreditCard(final Parcel in) {
        // The boolean travels as an int. Only 1 reads back as true.
        this.defaultCard = 1 == in.readInt();
        this.id = in.readLong();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Written as 1 or 0, to pair with the reader's 1 == check; then the id.
        dest.writeInt(defaultCard ? 1 : 0);
        dest.writeLong(id);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<CreditCard> CREATOR = new Parcelable.Creator<CreditCard>() {

        @Override
        public CreditCard createFromParcel(final Parcel in) {
            return new CreditCard(in);
        }

        @Override
        public CreditCard[] newArray(final int size) {
            return new CreditCard[size];
        }
    };
}
