package com.meldelia.levelup.core.storage.provider;

import android.content.UriMatcher;

/**
 * Holds the {@link UriMatcher} of an {@link AppUriMatcher}.
 */
/* package */ final class MatcherHolder {

    /**
     * The held matcher.
     */
    /* package */ final UriMatcher uriMatcher;

    /**
     * @param matcher the matcher to hold.
     */
    /* package */ MatcherHolder(final UriMatcher matcher) {
        // The field is final, so the held matcher cannot be replaced after construction.
        this.uriMatcher = matcher;
    }
}
