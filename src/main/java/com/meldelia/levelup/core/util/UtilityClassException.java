package com.meldelia.levelup.core.util;

/**
 * Thrown by the hidden constructor of a class that holds only static members.
 */
public final class UtilityClassException extends RuntimeException {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param message the detail message.
     */
    private UtilityClassException(final String message) {
        // The constructor is private, so forClass is the only way to build this exception.
        super(message);
    }

    /**
     * @param cls the utility class that must not be instantiated.
     * @return the exception to throw.
     */
    public static UtilityClassException forClass(final Class<?> cls) {
        // The message is the class's fully qualified name followed by " must not be instantiated".
        return new UtilityClassException(cls.getName() + " must not be instantiated");
    }
}
