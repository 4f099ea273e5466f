package com.meldelia.levelup.core.util;

/**
 * The scan library's name for {@link CoreUtils#nonNull(Object)}.
 */
public final class NullChecks {

    /**
     * Hidden constructor.
     */
    private NullChecks() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param <T> the type of the value.
     * @param value the value that must not be null.
     * @return {@code value}.
     */
    public static <T> T requireNonNull(final T value) {
        return CoreUtils.nonNull(value);
    }
}
