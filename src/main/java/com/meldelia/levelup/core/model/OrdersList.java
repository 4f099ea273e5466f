package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of orders.
 */
public final class OrdersList extends ArrayList<Order> implements Parcelable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * Creates an empty list.
     */
    public OrdersList() {
        super();
    }

    /**
     * @param items the Orders of the list.
     */
    public OrdersList(final List<Order> items) {
        // Copies the given items into this list, so later changes to the source list do not show
        // here.
        super(items);
    }

    /**
     * Creates an instance from a {@link Parcel}.
     */
    OrdersList(final Parcel in) {
        super();
        // Fills this list in place, with each element rebuilt by Order.CREATOR. This must match
        // writeTypedList below.
        in.readTypedList(this, Order.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Writes the size, then each Order. Null elements are written as markers and read back as
        // null.
        dest.writeTypedList(this);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<OrdersList> CREATOR = new Parcelable.Creator<OrdersList>() {

        @Override
        public OrdersList createFromParcel(final Parcel in) {
            return new OrdersList(in);
        }

        @Override
        public OrdersList[] newArray(final int size) {
            return new OrdersList[size];
        }
    };
}
