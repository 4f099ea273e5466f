package com.meldelia.levelup.core.util;

/**
 * The push library's name for {@link Preconditions}.
 */
public final class PreconditionUtil {

    /**
     * Hidden constructor.
     */
    private PreconditionUtil() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param value the argument that must not be null.
     * @param name the argument's name, for the message.
     * @see Preconditions#checkNotNull(Object, String)
     */
    public static void assertNotNull(final Object value, final String name) {
        Preconditions.checkNotNull(value, name);
    }
}
