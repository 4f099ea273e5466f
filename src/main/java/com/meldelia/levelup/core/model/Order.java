package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An order (a payment at a location).
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class Order implements Parcelable {

    /**
     * The order's UUID.
     */
    @Getter
    private final String uuid;

    /**
     * The order's total, or null.
     */
    @Getter
    private final MonetaryValue total;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    Order(final Parcel in) {
        // A Parcel carries no field names, so these reads must follow writeToParcel field for
        // field and in the same order.
        this.uuid = in.readString();
        // MonetaryValue's loader lets the nested Parcelable be found. A null total written by
        // writeParcelable reads back as null.
        this.total = in.readParcelable(MonetaryValue.class.getClassLoader());
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // This order is the read order of Order(Parcel). Change both together.
        dest.writeString(uuid);
        dest.writeParcelable(total, flags);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<Order> CREATOR = new Parcelable.Creator<Order>() {

        @Override
        public Order createFromParcel(final Parcel in) {
            return new Order(in);
        }

        @Override
        public Order[] newArray(final int size) {
            return new Order[size];
        }
    };
}
