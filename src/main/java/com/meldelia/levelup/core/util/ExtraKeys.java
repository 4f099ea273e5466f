package com.meldelia.levelup.core.util;

/**
 * Builds the keys of intent extras, fragment arguments and saved state, namespaced by the class
 * that owns them so that two classes never share a key.
 */
public final class ExtraKeys {

    /**
     * Hidden constructor.
     */
    private ExtraKeys() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param cls the class that owns the key.
     * @param name the key's name within the class.
     * @return the key: the class's fully qualified name, a dot, and {@code name}.
     */
    public static String getKey(final Class<?> cls, final String name) {
        // For example, a class Foo with the name "id" yields the package, ".Foo.id". Nested
        // classes add a "$" from getName.
        return cls.getName() + "." + name;
    }
}
