/*
 * Signs request bytes with SHA-512, keyed by HMAC when a key is given, and returns the result as
 * hex.
 */
package com.ixsafen.dznews.app.util;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.MessageDigest;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signatures of request data.
 */
public final class SignUtils {

    private SignUtils() {
    }

    /**
     * Lower-case hex of the SHA-512 of data, or of its HMAC-SHA512 when a key is given.
     */
    public static String encodeSHA512(byte[] data, String key) {
        byte[] digest;
        try {
            // A null key means a plain digest with no secret mixed in.
            if (key == null) {
                digest = MessageDigest.getInstance("SHA-512").digest(data);
            } else {
                Mac mac = Mac.getInstance("HmacSHA512");
                mac.init(new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "HmacSHA512"));
                digest = mac.doFinal(data);
            }
        } catch (GeneralSecurityException e) {
            // Checked lookup or init failures are rethrown unchecked so callers need no handling.
            throw new IllegalStateException(e);
        }
        StringBuilder hex = new StringBuilder(digest.length * 2);
        for (byte b : digest) {
            // Masking after the shift undoes byte sign extension; for example byte 0xA5 (-91)
            // gives high nibble 10 and low nibble 5, written "a5".
            hex.append(Character.forDigit((b >> 4) & 0xf, 16)).append(Character.forDigit(b & 0xf, 16));
        }
        return hex.toString();
    }
}
