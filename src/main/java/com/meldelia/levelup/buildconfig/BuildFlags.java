package com.meldelia.levelup.buildconfig;

/**
 * Build flags.
 */
public final class BuildFlags {

    /**
     * LOGGING_ENABLED is the flag and TRACING_ENABLED is its negation, so exactly one of them is
     * true.
     */
    private static boolean defaultFlag = true;

    /**
     * Whether or not logging is enabled.
     */
    public static final boolean LOGGING_ENABLED = defaultFlag;

    /**
     * Whether or not tracing is enabled.
     */
    public static final boolean TRACING_ENABLED = !defaultFlag;
}
