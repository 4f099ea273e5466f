package com.meldelia.levelup.core.util;

/**
 * The registration flow's name for {@link CoreUtils#nonNull(Object)}.
 */
public final class LevelUpHelper {

    /**
     * Hidden constructor.
     */
    private LevelUpHelper() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param <T> the type of the value.
     * @param value the value that must not be null.
     * @return {@code value}.
     */
    public static <T> T checkNotNull(final T value) {
        return CoreUtils.nonNull(value);
    }
}
