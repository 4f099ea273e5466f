package com.meldelia.levelup.core.util;

import android.net.Uri;

import java.util.Collections;
import java.util.List;

/**
 * Older names of the {@link CoreUtils} helpers, with the list and URI helpers of the provider.
 */
public final class DateFormats {

    /**
     * Hidden constructor.
     */
    private DateFormats() {
        throw UtilityClassException.forClass(getClass());
    }

    /**
     * @param <T> the type of the value.
     * @param value the value that must not be null.
     * @return {@code value}.
     * @see CoreUtils#nonNull(Object)
     */
    public static <T> T checkNotNull(final T value) {
        return CoreUtils.nonNull(value);
    }

    /**
     * @param format the format string.
     * @param args the arguments.
     * @return the formatted string.
     * @see CoreUtils#format(String, Object...)
     */
    public static String format(final String format, final Object... args) {
        return CoreUtils.format(format, args);
    }

    /**
     * @param cls the callback class.
     * @return the callback key.
     * @see CoreUtils#getTag(Class)
     */
    public static String getCallbackKey(final Class<?> cls) {
        return CoreUtils.getTag(cls);
    }

    /**
     * @param uri a content URI of the app's provider.
     * @return {@code uri}, checked not to be null.
     */
    public static Uri appUri(final Uri uri) {
        return CoreUtils.nonNull(uri);
    }

    /**
     * @param <T> the type of the provider's URI matcher.
     * @param matcher the provider's URI matcher.
     * @return {@code matcher}, checked not to be null.
     */
    public static <T> T getUriMatcher(final T matcher) {
        return CoreUtils.nonNull(matcher);
    }

    /**
     * @param <T> the element type.
     * @param list the list to wrap.
     * @return a read-only view of {@code list}.
     */
    public static <T> List<T> unmodifiableList(final List<T> list) {
        return Collections.unmodifiableList(list);
    }
}
