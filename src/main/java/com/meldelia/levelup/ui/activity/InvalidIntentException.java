package com.meldelia.levelup.ui.activity;

/**
 * Thrown when an activity is started with an intent it cannot serve.
 */
public final class InvalidIntentException extends FormattedException {

    /**
     * Serialization version.
     */
    private static final long serialVersionUID = 1L;

    /**
     * @param format the message's format.
     * @param args the format's arguments.
     */
    public InvalidIntentException(final String format, final Object... args) {
        // The message is formatted once, in FormattedException, with Locale.US.
        super(format, args);
    }
}
