package com.meldelia.levelup.core.storage;

import android.util.Base64;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Encrypts single fields (the access token, the payment token) before they are stored. The AES
 * key is the SHA-256 digest of the given key bytes, the package name and the device id, so a
 * value can only be read back on the device and by the app that wrote it.
 */
public final class FieldEncryptor {

    /**
     * The cipher: AES in GCM mode, which also detects a changed value.
     */
    private static final String TRANSFORMATION = "AES/GCM/NoPadding";

    /**
     * The length of the random IV stored before each value.
     */
    private static final int IV_LENGTH = 12;

    /**
     * The length of the GCM tag, in bits.
     */
    private static final int TAG_BITS = 128;

    /**
     * The derived AES key.
     */
    private final SecretKeySpec mKey;

    /**
     * @param key extra key bytes (may be empty).
     * @param packageName the app's package name.
     * @param deviceId the device's id ("" when it has none).
     */
    public FieldEncryptor(final byte[] key, final String packageName, final String deviceId) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            // The order is fixed: key, package name, a zero byte, then device id. Changing it
            // changes the key, and values written before can no longer be read.
            digest.update(key);
            digest.update(packageName.getBytes(StandardCharsets.UTF_8));
            // The separator keeps the two strings apart, so package "ab" with device "c" hashes
            // differently from "a" with "bc".
            digest.update((byte) 0);
            digest.update(deviceId.getBytes(StandardCharsets.UTF_8));
            // SHA-256 gives 32 bytes, so this is an AES-256 key.
            mKey = new SecretKeySpec(digest.digest(), "AES");
        } catch (final GeneralSecurityException e) {
            // SHA-256 must exist on every Java platform, so this is reached only on a broken
            // runtime.
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param plain the value to encrypt.
     * @return the IV and the encrypted value, in Base64.
     */
    public String encrypt(final String plain) {
        try {
            final byte[] iv = new byte[IV_LENGTH];
            // A fresh random IV on each call. GCM must never reuse an IV with the same key, and
            // this also makes equal values encrypt differently.
            new SecureRandom().nextBytes(iv);
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, iv));
            final byte[] sealed = cipher.doFinal(plain.getBytes(StandardCharsets.UTF_8));
            // Layout is 12 IV bytes, then the ciphertext with its 16-byte tag. A 5-byte value
            // gives 12 + 5 + 16 = 33 bytes, which is 44 Base64 characters.
            return Base64.encodeToString(ByteBuffer.allocate(iv.length + sealed.length).put(iv)
                    .put(sealed).array(), Base64.NO_WRAP);
        } catch (final GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * @param encrypted a value returned by {@link #encrypt(String)} with the same key.
     * @return the plain value.
     * @throws IllegalStateException if the value was not encrypted with this key.
     */
    public String decrypt(final String encrypted) {
        try {
            final byte[] all = Base64.decode(encrypted, Base64.NO_WRAP);
            final Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The IV is taken from the first 12 bytes, where encrypt put it.
            cipher.init(Cipher.DECRYPT_MODE, mKey, new GCMParameterSpec(TAG_BITS, all, 0,
                    IV_LENGTH));
            // doFinal checks the tag, so a changed value or a different key throws
            // AEADBadTagException, which is a GeneralSecurityException.
            return new String(cipher.doFinal(all, IV_LENGTH, all.length - IV_LENGTH),
                    StandardCharsets.UTF_8);
        } catch (final GeneralSecurityException | IllegalArgumentException e) {
            // Bad Base64 throws IllegalArgumentException. Both failures reach the caller as
            // IllegalStateException.
            throw new IllegalStateException(e);
        }
    }
}
