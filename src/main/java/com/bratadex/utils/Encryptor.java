/*
 * Builds a fresh AES key on each call. The secret and salt are discarded, so the key cannot be
 * derived again and callers must keep its bytes.
 */
package com.bratadex.utils;

import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.security.spec.InvalidKeySpecException;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Makes the keys that encrypt the stored credentials.
 */
public final class Encryptor {

    private static final int KEY_LENGTH = 256;
    private static final int ITERATIONS = 1000;

    private Encryptor() {
    }

    /**
     * A new random AES-256 key, derived with PBKDF2 from a random secret and salt.
     */
    public static SecretKey getKey() throws InvalidKeySpecException, NoSuchAlgorithmException {
        SecureRandom random = new SecureRandom();
        char[] secret = new char[32];
        for (int i = 0; i < secret.length; i++) {
            // Each char is one of the 94 printable ASCII characters from '!' to '~'.
            secret[i] = (char) ('!' + random.nextInt(94));
        }
        byte[] salt = new byte[16];
        random.nextBytes(salt);
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        // 1000 PBKDF2 rounds produce 256 bits, a 32-byte AES key.
        byte[] keyBytes = factory.generateSecret(new PBEKeySpec(secret, salt, ITERATIONS, KEY_LENGTH)).getEncoded();
        return new SecretKeySpec(keyBytes, "AES");
    }
}
