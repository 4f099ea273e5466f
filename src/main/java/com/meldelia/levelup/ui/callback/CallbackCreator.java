package com.meldelia.levelup.ui.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Array;
import java.lang.reflect.Constructor;

/**
 * A {@link Parcelable.Creator} that builds a class through its {@code (Parcel)} constructor.
 *
 * @param <T> the class to create.
 */
public final class CallbackCreator<T> implements Parcelable.Creator<T> {

    /**
     * The class to create.
     */
    private final Class<T> type;

    /**
     * @param type the class to create; it must be concrete.
     */
    public CallbackCreator(final Class<T> type) {
        this.type = type;
    }

    @Override
    public T createFromParcel(final Parcel in) {
        try {
            // The class needs a constructor that takes exactly one Parcel. Without it, this throws
            // IllegalStateException wrapping NoSuchMethodException.
            final Constructor<T> constructor = this.type.getDeclaredConstructor(Parcel.class);
            // The class itself may be package-private (e.g. an Outer$Inner callback).
            constructor.setAccessible(true);
            return constructor.newInstance(in);
        } catch (final ReflectiveOperationException e) {
            // Rethrown unchecked because Creator methods cannot throw checked exceptions. The
            // cause keeps the reflective failure.
            throw new IllegalStateException("Cannot create " + this.type.getName(), e);
        }
    }

    @SuppressWarnings("unchecked")
    @Override
    public T[] newArray(final int size) {
        // The array has the real component type, so the cast holds despite erasure.
        return (T[]) Array.newInstance(this.type, size);
    }
}
