package com.meldelia.levelup.ui.util;

import com.meldelia.levelup.core.util.UtilityClassException;

/**
 * {@link IdGenerator} under the name some callers use.
 */
public final class LoaderIdGenerator {

    /**
     * Hidden constructor.
     */
    private LoaderIdGenerator() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @return a new loader id.
     * @see IdGenerator#nextId()
     */
    public static int nextId() {
        return IdGenerator.nextId();
    }
}
