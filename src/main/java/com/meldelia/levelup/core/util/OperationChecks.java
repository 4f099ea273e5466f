package com.meldelia.levelup.core.util;

/**
 * The scan library's name for {@link ThreadUtil#assertNotMainThread(String)}.
 */
public final class OperationChecks {

    /**
     * Hidden constructor.
     */
    private OperationChecks() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param operation the blocking operation, for the message.
     */
    public static void check(final String operation) {
        ThreadUtil.assertNotMainThread(operation);
    }
}
