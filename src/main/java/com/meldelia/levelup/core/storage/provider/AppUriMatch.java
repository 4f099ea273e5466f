package com.meldelia.levelup.core.storage.provider;

import android.net.Uri;

import com.meldelia.levelup.core.util.CoreUtils;

/**
 * Represents the result of an
 * {@link AppUriMatcher#matchUri(android.net.Uri)} operation.
 */
public final class AppUriMatch {
    /**
     * The {@link Uri} which was matched.
     */
    final Uri baseUri;
    /**
     * {@code true} if the URL matched an ID URI.
     */
    final boolean isIdUri;
    /**
     * The table MIME type (e.g. "vnd.android.cursor.dir/vnd.levelup.claim").
     */
    final String mimeType;
    /**
     * The table name.
     */
    final String tableName;

    /**
     * Basic constructor.
     *
     * @param uri the source URI for this match.
     * @param name the table name.
     * @param type the MIME type for this match.
     * @param isId {@code true} if the URI is an ID match.
     */
    public AppUriMatch(final Uri uri, final String name, final String type, final boolean isId) {
        baseUri = uri;
        isIdUri = isId;
        mimeType = type;
        tableName = name;
    }

    @Override
    public String toString() {
        return CoreUtils.format("AppUriMatch [mBaseUri=%s, mIsIdUri=%s, mMimeType=%s, mTableName=%s]",
            baseUri, Boolean.valueOf(isIdUri), mimeType, tableName);
    }

    @Override
    public boolean equals(final Object other) {
        boolean ret = true;

        if (this == other) {
            return ret;
        }

        if (other == null || (this.getClass() != other.getClass())) {
            return false;
        }

        final AppUriMatch otherUriMatch = (AppUriMatch) other;

        if (isIdUri != otherUriMatch.isIdUri) {
            ret = false;
        } else if (!baseUri.equals(otherUriMatch.baseUri)) {
            ret = false;
        } else if (!mimeType.equals(otherUriMatch.mimeType)) {
            ret = false;
        } else if (!tableName.equals(otherUriMatch.tableName)) {
            ret = false;
        }

        return ret;
    }

    @Override
    public int hashCode() {
        final int prime = 31;

        int result = baseUri.hashCode();
        result = (prime * result) + (isIdUri ? 1 : 0);
        result = (prime * result) + mimeType.hashCode();
        result = (prime * result) + tableName.hashCode();

        return result;
    }
}
