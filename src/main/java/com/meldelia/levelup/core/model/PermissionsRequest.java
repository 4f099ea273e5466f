package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * A request by an app for permissions, which the user accepts or rejects.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class PermissionsRequest implements Parcelable {

    /**
     * The accept button text.
     */
    @Getter
    private final String acceptText;

    /**
     * Server side ID of the requesting app.
     */
    @Getter
    private final long appId;

    /**
     * What the app asks for.
     */
    @Getter
    private final String description;

    /**
     * Server side ID.
     */
    @Getter
    private final long id;

    /**
     * The permissions asked for.
     */
    @Getter
    private final List<Permission> permissions;

    /**
     * The reject button text.
     */
    @Getter
    private final String rejectText;

    /**
     * Where the request stands.
     */
    @Getter
    private final State state;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    PermissionsRequest(final Parcel in) {
        // The reads follow writeToParcel exactly. Strings and longs are interleaved, so a
        // misplaced read shifts every later field.
        this.acceptText = in.readString();
        this.appId = in.readLong();
        this.description = in.readString();
        this.id = in.readLong();
        // Each element is rebuilt by Permission.CREATOR. A null list written by writeTypedList
        // comes back as null, not as an empty list.
        this.permissions = in.createTypedArrayList(Permission.CREATOR);
        this.rejectText = in.readString();
        // An enum is serialized by constant name, so renaming a constant breaks reading parcels
        // written before the rename. A null state stays null.
        this.state = (State) in.readSerializable();
    }

    /**
     * Where a request stands; JSON carries the lower case name.
     */
    public enum State {
        /** Not answered yet. */
        @SerializedName("pending")
        PENDING,
        /** Accepted by the user. */
        @SerializedName("accepted")
        ACCEPTED,
        /** Rejected by the user. */
        @SerializedName("rejected")
        REJECTED
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order here must match PermissionsRequest(Parcel). Adding a field means adding it at the
        // same place in both.
        dest.writeString(acceptText);
        dest.writeLong(appId);
        dest.writeString(description);
        dest.writeLong(id);
        dest.writeTypedList(permissions);
        dest.writeString(rejectText);
        // Enums are Serializable, so writeSerializable handles State and null alike.
        dest.writeSerializable(state);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<PermissionsRequest> CREATOR = new Parcelable.Creator<PermissionsRequest>() {

        @Override
        public PermissionsRequest createFromParcel(final Parcel in) {
            return new PermissionsRequest(in);
        }

        @Override
        public PermissionsRequest[] newArray(final int size) {
            return new PermissionsRequest[size];
        }
    };
}
