package com.meldelia.levelup.ui.callback;

import android.os.Parcel;
import android.os.Parcelable;

import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;

/**
 * An abstract {@link LevelUpWorkerCallback} implementation which provides some
 * default parcelable-related behaviors and an assertion for proper usage of the
 * {@link Creator} class.
 * <p />
 * Implementing class is required to have a public static final {@link Creator}
 * field in order to be parcelable. Additionally, it is required to have a
 * public constructor taking a {@link Parcel}.
 * <p />
 * Example:
 * 
 * <pre class="prettyprint">
 * protected MyRefreshCallback() {
 *     super();
 * }
 * 
 * public static final Parcelable.Creator<MyRefreshCallback> CREATOR = createCreator(MyRefreshCallback.class);
 * 
 * &#064;Override
 * public void writeToParcel(Parcel parcel, int flags) {
 *     super.writeToParcel(parcel, flags);
 * 
 *     // Write any additional fields here.
 * }
 * 
 * public MyRefreshCallback(Parcel parcel) {
 *     super(parcel);
 * 
 *     // Read any additional fields here.
 * }
 * </pre>
 */
public abstract class AbstractParcelableLevelUpWorkerCallback<T extends Parcelable>
        implements
            LevelUpWorkerCallback<T> {
    /**
     * Create this base callback.
     */
    protected AbstractParcelableLevelUpWorkerCallback() {
        // Runs in every subclass construction, so a subclass missing its CREATOR or Parcel
        // constructor fails when first built in a debug build rather than later when unparceled.
        validateCreator();
    }

    /**
     * Create this base callback.
     * 
     * @param in the in parcel.
     */
    public AbstractParcelableLevelUpWorkerCallback(final Parcel in) {
        // Reads nothing from the parcel; subclasses read their own fields after this returns, in
        // the same order their writeToParcel wrote them.
        validateCreator();
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so the content flags are zero.
        return 0;
    }

    @Override
    public void writeToParcel(final Parcel out, final int flags) {
        // Nothing to write here; subclasses write their own fields.
    }

    /**
     * Creator for parceling up {@link AbstractParcelableLevelUpWorkerCallback}
     * s.
     * 
     * @param <T> the class to create (i.e., subclasses).
     * @param type the type of the class being created.
     * @return a parcelable creator for the class.
     */
    public static <T extends LevelUpWorkerCallback<?>> Parcelable.Creator<T>
            createCreator(final Class<T> type) {

        // Every subclass shares this one creator type; it is built from the class object passed
        // here, so pass the subclass's own class.
        return new CallbackCreator<T>(type);
    }

    /**
     * Validate that the creator field is present, static, final, public, and
     * non-null. Also validate that a public Parcel constructor is present.
     * Only checked when the debug flag is set.
     */
    private void validateCreator() {
        // Reflection is skipped outside debug builds, so release builds never throw from these
        // checks.
        if (!com.meldelia.levelup.core.util.DebugFlags.IS_DEBUG) {
            return;
        }

        Field creatorField;
        try {
            // getDeclaredField looks only at the runtime class, so a CREATOR inherited from a
            // superclass does not count; each concrete subclass must declare its own.
            creatorField = this.getClass().getDeclaredField("CREATOR");
        } catch (NoSuchFieldException e) {
            throw new RuntimeException(this.getClass().getName()
                    + " must declare a public static final CREATOR field.", e);
        }

        final int mod = creatorField.getModifiers();
        if (Modifier.isPublic(mod) && Modifier.isStatic(mod) && Modifier.isFinal(mod)) {
            try {
                // A null target is allowed here because the field has just been checked to be
                // static.
                // The class itself may be package-private (e.g. an Outer$Inner callback).
                creatorField.setAccessible(true);
                final Object fieldValue = creatorField.get(null);
                if (fieldValue == null) {
                    throw new RuntimeException(this.getClass().getName()
                            + " CREATOR field must not be null.");
                }
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        } else {
            throw new RuntimeException(this.getClass().getName()
                    + " must declare a public static final CREATOR field.");
        }

        Constructor<?> constructor;
        try {
            // Like the field check, only a constructor declared on the runtime class itself
            // satisfies this.
            constructor = this.getClass().getDeclaredConstructor(Parcel.class);
        } catch (NoSuchMethodException e) {
            throw new RuntimeException(this.getClass().getName()
                    + " must declare a public Parcel constructor.", e);
        }

        if (!Modifier.isPublic(constructor.getModifiers())) {
            throw new RuntimeException(this.getClass().getName()
                    + " must declare a public Parcel constructor.");
        }
    }
}
