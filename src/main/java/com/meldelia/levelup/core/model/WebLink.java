package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A web link of a location.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class WebLink implements Parcelable {

    /**
     * The link title.
     */
    @Getter
    private final String title;

    /**
     * The URL.
     */
    @Getter
    private final String webUrl;

    /**
     * The kind of link.
     */
    @Getter
    private final int webLinkTypeId;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    WebLink(final Parcel in) {
        // Reads two strings, then the int. The order must match writeToParcel.
        this.title = in.readString();
        this.webUrl = in.readString();
        // Only the int read can tell a mix-up apart. Swapping title and webUrl would go unnoticed.
        this.webLinkTypeId = in.readInt();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order here must match WebLink(Parcel): title, webUrl, then webLinkTypeId.
        dest.writeString(title);
        dest.writeString(webUrl);
        dest.writeInt(webLinkTypeId);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<WebLink> CREATOR = new Parcelable.Creator<WebLink>() {

        @Override
        public WebLink createFromParcel(final Parcel in) {
            return new WebLink(in);
        }

        @Override
        public WebLink[] newArray(final int size) {
            return new WebLink[size];
        }
    };
}
