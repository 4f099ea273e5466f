package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A campaign (v15 form).
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class CampaignV15 implements Parcelable {

    /**
     * Server side ID.
     */
    @Getter
    private final long id;

    /**
     * The campaign's name, or null.
     */
    @Getter
    private final String name;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    CampaignV15(final Parcel in) {
        // Mirrors writeToParcel: the long id first, then the name, which may be null.
        this.id = in.readLong();
        this.name = in.readString();
    }

    @Override
    public int describeContents() {
        // No file descriptors, so 0.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Changing this order also requires changing the constructor's reads, or ids and names get
        // scrambled.
        dest.writeLong(id);
        dest.writeString(name);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<CampaignV15> CREATOR = new Parcelable.Creator<CampaignV15>() {

        @Override
        public CampaignV15 createFromParcel(final Parcel in) {
            return new CampaignV15(in);
        }

        @Override
        public CampaignV15[] newArray(final int size) {
            return new CampaignV15[size];
        }
    };
}
