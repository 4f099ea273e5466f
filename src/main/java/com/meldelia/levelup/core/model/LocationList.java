/*
 * Holds a page of locations as an ArrayList that can be passed in a Parcel: writeToParcel writes
 * the whole list with writeTypedList, and CREATOR rebuilds it through the Parcel constructor,
 * which reads the entries back with Location.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * A page of locations.
 */
public final class LocationList extends ArrayList<Location> implements Parcelable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param items the Locations of the list.
     */
    public LocationList(final List<Location> items) {
        super(items);
    }

    /**
     * Creates an instance from a {@link Parcel}.
     */
    LocationList(final Parcel in) {
        super();
        // Fills this new, empty list in place; each Location reads its six fields in the order its
        // own writeToParcel wrote them.
        in.readTypedList(this, Location.CREATOR);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        dest.writeTypedList(this);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<LocationList> CREATOR = new Parcelable.Creator<LocationList>() {

        @Override
        public LocationList createFromParcel(final Parcel in) {
            return new LocationList(in);
        }

        @Override
        public LocationList[] newArray(final int size) {
            return new LocationList[size];
        }
    };
}
