package com.meldelia.levelup.core.model;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.meldelia.levelup.core.resources.ApiConfigResources;

import lombok.AllArgsConstructor;
import lombok.EqualsAndHashCode;
import lombok.Getter;
import lombok.ToString;

/**
 * An amount of money in cents.
 */
@EqualsAndHashCode
@AllArgsConstructor
@ToString
public final class MonetaryValue implements Parcelable {

    /**
     * The amount in cents.
     */
    @Getter
    private final long amount;

    /**
     * Creates an instance from a {@link Parcel}.
     */
    MonetaryValue(final Parcel in) {
        // The single long that writeToParcel writes.
        this.amount = in.readLong();
    }

    /**
     * @param context used to read the format strings.
     * @return the amount with its currency symbol, without decimals when it is whole.
     */
    public String getFormattedAmountWithCurrencySymbol(final Context context) {
        // Whole amounts use the format without decimals, e.g. 500 cents gives the integer 5.
        if (0 == amount % 100) {
            return context.getString(ApiConfigResources.levelup_monetary_value_no_decimal_format,
                    amount / 100);
        }
        // Otherwise the amount is divided by 100.0 to get a double, e.g. 1234 gives 12.34; integer
        // division would drop the cents. A negative amount, e.g. -150, also lands here as -1.5.
        return context.getString(ApiConfigResources.levelup_monetary_value_format, amount / 100.0);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // Cents as a long, read back by the Parcel constructor.
        dest.writeLong(amount);
    }

    /**
     * Parcelable creator.
     */
    public static final Parcelable.Creator<MonetaryValue> CREATOR =
            new Parcelable.Creator<MonetaryValue>() {

        @Override
        public MonetaryValue createFromParcel(final Parcel in) {
            return new MonetaryValue(in);
        }

        @Override
        public MonetaryValue[] newArray(final int size) {
            return new MonetaryValue[size];
        }
    };
}
