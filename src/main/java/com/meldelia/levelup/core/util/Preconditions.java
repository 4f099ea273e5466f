package com.meldelia.levelup.core.util;

/**
 * Argument checks that name the argument they reject.
 */
public final class Preconditions {

    /**
     * Hidden constructor.
     */
    private Preconditions() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param value the argument that must not be null.
     * @param name the argument's name, for the message.
     * @throws NullPointerException if {@code value} is null.
     */
    public static void checkNotNull(final Object value, final String name) {
        // The message names the argument, for example "context must not be null".
        if (null == value) {
            throw new NullPointerException(name + " must not be null");
        }
    }
}
