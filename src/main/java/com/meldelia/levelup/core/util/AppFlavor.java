package com.meldelia.levelup.core.util;

/**
 * The build flavour.
 */
public final class AppFlavor {

    /**
     * Whether this is the QuickPay flavour; the plain app is not.
     */
    public static final boolean isQuickPay = false;

    /**
     * Hidden constructor.
     */
    private AppFlavor() {
        // The constructor throws, so this class, which holds only the flag, is never instantiated.
        throw UtilityClassException.forClass(getClass());
    }
}
