/*
 * Copies the user name, e-mail and site id and encrypts the password once, in the constructor; no
 * field keeps the password in clear. Any crypto failure there surfaces as IllegalStateException.
 */
package com.bratadex.model;

import android.util.Base64;

import com.bratadex.model.interfaces.ICredentials;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Credentials to store: the password is kept only AES-encrypted with the given key (Base64 of
 * the IV followed by the cipher text).
 */
public class StorableCredentials implements IStorableCredentials {

    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";
    private static final int IV_LENGTH = 16;

    private final String username;
    private final String email;
    private final int siteId;
    private final String encryptedPassword;

    public StorableCredentials(ICredentials credentials, byte[] encryptionKey) {
        username = credentials.getUsername();
        email = credentials.getEmail();
        siteId = credentials.getSiteId();
        try {
            // A fresh random IV per instance makes the same password encrypt to different text
            // each time.
            byte[] iv = new byte[IV_LENGTH];
            new SecureRandom().nextBytes(iv);
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // The key must be 16, 24 or 32 bytes; any other length fails here.
            cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(encryptionKey, "AES"), new IvParameterSpec(iv));
            byte[] encrypted = cipher.doFinal(credentials.getDecryptedPassword().getBytes(StandardCharsets.UTF_8));
            // Example: an 8-byte password pads to 16 bytes, so the 16 IV bytes plus 16 give 32,
            // which Base64 turns into 44 characters.
            byte[] stored = new byte[iv.length + encrypted.length];
            System.arraycopy(iv, 0, stored, 0, iv.length);
            System.arraycopy(encrypted, 0, stored, iv.length, encrypted.length);
            encryptedPassword = Base64.encodeToString(stored, Base64.NO_WRAP);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }
}
