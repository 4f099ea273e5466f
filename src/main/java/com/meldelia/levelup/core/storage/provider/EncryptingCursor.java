package com.meldelia.levelup.core.storage.provider;

import android.database.Cursor;
import android.database.CursorWrapper;

import com.meldelia.levelup.core.storage.FieldEncryptor;

/**
 * A cursor that decrypts the given columns, which {@link EncryptingLevelUpProvider} stored
 * encrypted.
 */
/* package */ final class EncryptingCursor extends CursorWrapper {

    /**
     * Decrypts with the provider's key.
     */
    private final FieldEncryptor mEncryptor;

    /**
     * The indexes of the encrypted columns.
     */
    private final int[] mColumnIndexes;

    /**
     * @param deviceId the device id the values were encrypted with.
     * @param packageName the package name the values were encrypted with.
     * @param cursor the cursor to wrap.
     * @param columnIndexes the indexes of the encrypted columns.
     */
    /* package */ EncryptingCursor(final String deviceId, final String packageName,
            final Cursor cursor, final int[] columnIndexes) {
        super(cursor);
        // The package name and device id must be the ones the values were stored with, or the
        // decrypted text will not match.
        mEncryptor = new FieldEncryptor(EncryptingLevelUpProvider.EMPTY_KEY, packageName,
                deviceId);
        mColumnIndexes = columnIndexes;
    }

    @Override
    public String getString(final int columnIndex) {
        // Only getString decrypts; every other getter returns the stored value unchanged.
        final String value = super.getString(columnIndex);
        for (final int index : mColumnIndexes) {
            // A null value stays null without decryption. Columns not in the list are returned as
            // stored. Each call scans the whole index list.
            if (index == columnIndex && null != value) {
                return mEncryptor.decrypt(value);
            }
        }
        return value;
    }
}
