package com.meldelia.levelup.core.util;

/**
 * The push library's names for the {@link CoreUtils} helpers.
 */
public final class NullUtils {

    /**
     * Hidden constructor.
     */
    private NullUtils() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param <T> the type of the value.
     * @param value the value that must not be null.
     * @return {@code value}.
     * @see CoreUtils#nonNull(Object)
     */
    public static <T> T nonNullContract(final T value) {
        return CoreUtils.nonNull(value);
    }

    /**
     * @param format the format string.
     * @param args the arguments.
     * @return the formatted string.
     * @see CoreUtils#format(String, Object...)
     */
    public static String format(final String format, final Object... args) {
        return CoreUtils.format(format, args);
    }
}
