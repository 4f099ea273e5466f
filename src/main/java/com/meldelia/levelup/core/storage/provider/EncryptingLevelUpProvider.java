package com.meldelia.levelup.core.storage.provider;

import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;

import com.meldelia.levelup.core.util.CoreUtils;
import com.meldelia.levelup.core.util.DeviceInfo;
import com.meldelia.levelup.core.storage.FieldEncryptor;

/**
 * A {@link android.content.ContentProvider} for LevelUp that
 * encrypts and decrypts values.
 */
public final class EncryptingLevelUpProvider extends BaseLevelUpProvider {
    /**
     * The empty key.
     */
    public static final byte[] EMPTY_KEY = new byte[] {};

    /**
     * {@inheritDoc}
     */
    @Override
    public Uri insert(final Uri uri, final ContentValues values) {
        return super.insert(uri, encryptValues(uri, values));
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public Cursor query(final Uri uri, final String[] projection, final String selection,
            final String[] selectionArgs, final String sortOrder) {
        final Cursor cursor = super.query(uri, projection, selection, selectionArgs, sortOrder);

        final AppUriMatch appUriMatch = CoreUtils.nonNull(mUriMatcher).matchUri(uri);

        Cursor ret = cursor;

        // If we're querying oauths, we need to decrypt the oauth token
        // before returning the cursor instance.
        if (OauthColumns.TABLE_NAME.equals(appUriMatch.tableName)) {
            final int columnIndex = cursor.getColumnIndex(OauthColumns.OAUTH_TOKEN);

            if (-1 != columnIndex) {
                ret = wrapDecryptingCursor(cursor, new int[] { columnIndex });
            }
        }

        if ("payment_tokens".equals(appUriMatch.tableName)) {
            final int columnIndex = cursor.getColumnIndex("data");
            if (-1 != columnIndex) {
                ret = wrapDecryptingCursor(cursor, new int[] { columnIndex });
            }
        }

        return ret;
    }

    /**
     * {@inheritDoc}
     */
    @Override
    public int update(final Uri uri, final ContentValues values, final String selection,
            final String[] selectionArgs) {
        return super.update(uri, encryptValues(uri, values), selection, selectionArgs);
    }

    /**
     * Encrypt a set of {@link ContentValues} given the caller's URI.
     *
     * @param uri the URI that identifies the origin of the {@link ContentValues}.
     * @param values the {@link ContentValues} instance to encrypt.
     * @return A (possibly modified) {@link ContentValues} instance.
     */
    private ContentValues encryptValues(final Uri uri, final ContentValues values) {
        final AppUriMatch appUriMatch = CoreUtils.nonNull(mUriMatcher).matchUri(uri);

        ContentValues modVal = values;

        final String tableName = appUriMatch.tableName;

        /*
         * To add support for more encrypted tables, add a branch for your
         * table.
         */
        if (OauthColumns.TABLE_NAME.equals(tableName)) {
            modVal = encryptField(OauthColumns.OAUTH_TOKEN, values);
        }

        if ("payment_tokens".equals(tableName)) {
            modVal = encryptField("data", values);
        }

        return modVal;
    }

    /**
     * Perform field encryption.
     *
     * @param fieldName the name of the field to encrypt
     * @param values the set of values to modify
     * @return the input values with the specified field encrypted (if it
     *         exists)
     */
    private ContentValues encryptField(final String fieldName, final ContentValues values) {
        ContentValues modVal = values;

        if (values.containsKey(fieldName)) {
            final String value = values.getAsString(fieldName);
            if (null != value) {
                final FieldEncryptor fieldEncryptor = new FieldEncryptor(EMPTY_KEY, getContext()
                        .getPackageName(), getDeviceId());

                modVal = new ContentValues(values);
                modVal.put(fieldName, fieldEncryptor.encrypt(value));
            }
        }
        return modVal;
    }

    /**
     * @return the current device hash/identifier
     */
    private String getDeviceId() {
        final String deviceId = DeviceInfo.getDeviceId(getContext());
        return deviceId == null ? "" : deviceId;
    }

    /**
     * Wraps the incoming cursor using an {@link EncryptingCursor}.
     *
     * @param cursor the cursor to wrap.
     * @param columnIndexes the column indexes in the incoming cursor to
     *        decrypt.
     * @return an {@link EncryptingCursor} that wraps the incoming cursor.
     */
    private Cursor wrapDecryptingCursor(final Cursor cursor, final int[] columnIndexes) {
        return new EncryptingCursor(getDeviceId(), getContext().getPackageName(), cursor,
                columnIndexes);
    }
}
