package com.meldelia.levelup.ui.util;

/**
 * The request codes of the screens that the app starts for a result.
 */
public enum ActivityRequestCode {

    /** The lock screen. */
    SECURITY(1),

    /** The not-payment-eligible screen. */
    NOT_PAYMENT_ELIGIBLE(2),

    /** The logged-out landing screen. */
    LOGGED_OUT_LANDING(3),

    /** The add-card and add-billing screens. */
    ADD_PAYMENT_METHOD(4),

    /** The user permissions request screen. */
    PERMISSIONS_REQUEST(5);

    /**
     * The request code.
     */
    public final int requestCode;

    /**
     * @param requestCode the request code.
     */
    ActivityRequestCode(final int requestCode) {
        // Codes must stay distinct. matches compares only the int, so two constants sharing a code
        // would both match.
        this.requestCode = requestCode;
    }

    /**
     * @param code a request code handed back with a result.
     * @return whether it is this one's.
     */
    public boolean matches(final int code) {
        return this.requestCode == code;
    }
}
