/*
 * Holds location categories as an ArrayList that can travel in a Parcel: writeToParcel writes the
 * whole list with writeTypedList, and CREATOR rebuilds it through the Parcel constructor, which
 * reads the entries back with Category.CREATOR.
 */
package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

/**
 * The location categories.
 */
public final class CategoriesList extends ArrayList<Category> implements Parcelable {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param items the Categorys of the list.
     */
    public CategoriesList(final List<Category> items) {
        super(items);
    }

    /**
     * Creates an instance from a {@link Parcel}.
     */
    CategoriesList(final Parcel in) {
        super();
        // Fills this new, empty list in place, rebuilding each entry with Category's parcel
        // constructor, so each element's layout is set by Category's writeToParcel order.
        in.readTypedList(this, Category.CREATOR);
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
    public static final Parcelable.Creator<CategoriesList> CREATOR = new Parcelable.Creator<CategoriesList>() {

        @Override
        public CategoriesList createFromParcel(final Parcel in) {
            return new CategoriesList(in);
        }

        @Override
        public CategoriesList[] newArray(final int size) {
            return new CategoriesList[size];
        }
    };
}
