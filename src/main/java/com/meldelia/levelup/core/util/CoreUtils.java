package com.meldelia.levelup.core.util;

import java.util.Locale;

/**
 * Null checks, locale-stable formatting and tags shared by the whole app.
 */
public final class CoreUtils {

    /**
     * Hidden constructor.
     */
    private CoreUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param <T> the type of the value.
     * @param value the value that must not be null.
     * @return {@code value}.
     * @throws NullPointerException if {@code value} is null.
     */
    public static <T> T nonNull(final T value) {
        if (null == value) {
            // This fails at the call with a fixed message rather than later, at first use.
            throw new NullPointerException("value must not be null");
        }
        return value;
    }

    /**
     * Formats with {@link Locale#US}, so that paths and keys do not change with the device locale.
     *
     * @param format the format string.
     * @param args the arguments.
     * @return the formatted string.
     */
    public static String format(final String format, final Object... args) {
        // Locale.US keeps "." as the decimal separator. Under a German locale, "%f" of 1.5 would
        // give "1,500000" instead of "1.500000".
        return String.format(Locale.US, format, args);
    }

    /**
     * @param cls a callback or fragment class.
     * @return the tag (or callback key) for the class: its fully qualified name.
     */
    public static String getTag(final Class<?> cls) {
        // getName includes the package and a "$" for nested classes, so two classes with the same
        // simple name get different tags.
        return cls.getName();
    }
}
