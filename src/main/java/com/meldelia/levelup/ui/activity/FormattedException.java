package com.meldelia.levelup.ui.activity;

import java.util.Locale;

/**
 * A checked exception whose message is formatted from a format string and its arguments.
 */
public class FormattedException extends Exception {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param format the message's format (see {@link String#format(String, Object...)}).
     * @param args the format's arguments.
     */
    public FormattedException(final String format, final Object... args) {
        // Locale.US makes numbers in the message format the same on every device, e.g. 1.5 never
        // becomes "1,5".
        super(String.format(Locale.US, format, args));
    }
}
