package com.meldelia.levelup.core.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Map;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * The logged in user.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class User implements Parcelable {

    /**
     * The birth date, or null.
     */
    @Getter
    private final String bornAt;

    /**
     * Whether the user is connected to Facebook.
     */
    @Getter
    private final boolean connectedToFacebook;

    /**
     * Attributes the app keeps for the user, or null.
     */
    @Getter
    private final Map<String, String> customAttributes;

    /**
     * Whether the user pays by debit card only.
     */
    @Getter
    private final boolean debitCardOnly;

    /**
     * The email address.
     */
    @Getter
    private final String email;

    /**
     * The first name.
     */
    @Getter
    private final String firstName;

    /**
     * The gender, or null if not released.
     */
    @Getter
    private final Gender gender;

    /**
     * Credit usable everywhere, or null.
     */
    @Getter
    private final MonetaryValue globalCredit;

    /**
     * Server side ID, or null.
     */
    @Getter
    private final Long id;

    /**
     * The last name.
     */
    @Getter
    private final String lastName;

    /**
     * The number of merchants visited.
     */
    @Getter
    private final int merchantsVisitedCount;

    /**
     * The number of orders placed.
     */
    @Getter
    private final int ordersCount;

    /**
     * When the terms were last accepted, or null.
     */
    @Getter
    private final String termsAcceptedAt;

    /**
     * Everything saved so far, or null.
     */
    @Getter
    private final MonetaryValue totalSavings;

    /**
     * Creates an instance from a {@link Parcel}, reading in writeToParcel order.
     */
    @SuppressWarnings("unchecked")
    User(final Parcel in) {
        // These fourteen reads follow writeToParcel exactly. One missing or extra read shifts
        // every later field.
        this.bornAt = in.readString();
        // Booleans travel as ints: 1 is true, and any other value reads as false.
        this.connectedToFacebook = 1 == in.readInt();
        // readHashMap returns a raw HashMap, hence the unchecked warning being suppressed. Any map
        // comes back as a HashMap, and a null map stays null.
        this.customAttributes = in.readHashMap(String.class.getClassLoader());
        this.debitCardOnly = 1 == in.readInt();
        this.email = in.readString();
        this.firstName = in.readString();
        // Gender travels by constant name, so renaming a constant breaks older parcels. A null
        // gender stays null.
        this.gender = (Gender) in.readSerializable();
        this.globalCredit = in.readParcelable(MonetaryValue.class.getClassLoader());
        // readValue keeps a null id distinct from 0, which readLong could not do.
        this.id = (Long) in.readValue(Long.class.getClassLoader());
        this.lastName = in.readString();
        this.merchantsVisitedCount = in.readInt();
        this.ordersCount = in.readInt();
        this.termsAcceptedAt = in.readString();
        // A null totalSavings reads back as null, as with globalCredit.
        this.totalSavings = in.readParcelable(MonetaryValue.class.getClassLoader());
    }

    /**
     * A user's gender; JSON carries the lower case name.
     */
    public enum Gender {
        /** Female. */
        FEMALE,
        /** Male. */
        MALE
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Order here must match User(Parcel). When adding a field, add it at the same place in
        // both.
        dest.writeString(bornAt);
        dest.writeInt(connectedToFacebook ? 1 : 0);
        dest.writeMap(customAttributes);
        dest.writeInt(debitCardOnly ? 1 : 0);
        dest.writeString(email);
        dest.writeString(firstName);
        dest.writeSerializable(gender);
        dest.writeParcelable(globalCredit, flags);
        // writeValue writes a type tag before the value, so null is recorded too.
        dest.writeValue(id);
        dest.writeString(lastName);
        dest.writeInt(merchantsVisitedCount);
        dest.writeInt(ordersCount);
        dest.writeString(termsAcceptedAt);
        dest.writeParcelable(totalSavings, flags);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<User> CREATOR = new Parcelable.Creator<User>() {

        @Override
        public User createFromParcel(final Parcel in) {
            return new User(in);
        }

        @Override
        public User[] newArray(final int size) {
            return new User[size];
        }
    };
}
