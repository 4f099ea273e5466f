package com.meldelia.levelup.core.util;

import com.meldelia.levelup.buildconfig.BuildFlags;

/**
 * Flags of debug builds.
 */
public final class DebugFlags {

    /**
     * Whether the debug-only checks run: in builds that log.
     */
    public static final boolean IS_DEBUG = BuildFlags.LOGGING_ENABLED;

    /**
     * Hidden constructor.
     */
    private DebugFlags() {
        // The constructor throws, so this holder of the flag is never instantiated.
        throw UtilityClassException.forClass(getClass());
    }
}
