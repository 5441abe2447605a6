package com.selbelor.common.util.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Reversible AES (CBC, zero padded, Base64) of short values kept in the database, such as the
 * open-bid word of an enquiry: the same plain text always gives the same cipher text, so a typed
 * word can be checked by encrypting it, and {@link #desEncrypt(String)} gives the text back with
 * its zero padding (callers trim it). The key and vector are read from the system properties
 * {@code els.aes.key} and {@code els.aes.iv} (16 characters each) when set.
 */
public final class AesEncryptUtil {

    /**
     * Read once when the class loads; setting the property later has no effect. Key and vector
     * must each be exactly 16 bytes in UTF-8.
     */
    private static final String KEY = System.getProperty("els.aes.key", "srmOpenBidWord16");

    private static final String IV = System.getProperty("els.aes.iv", "srmOpenBidIv1234");

    private AesEncryptUtil() {
    }

    public static String encrypt(String data) {
        try {
            Cipher cipher = cipher(Cipher.ENCRYPT_MODE);
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            int blockSize = cipher.getBlockSize();
            // Zero-pads up to a whole block: 5 bytes become 16, 16 stay 16, 17 become 32. An empty
            // string gives an empty cipher text.
            int length = bytes.length % blockSize == 0 ? bytes.length : bytes.length + (blockSize - bytes.length % blockSize);
            byte[] plain = new byte[length];
            System.arraycopy(bytes, 0, plain, 0, bytes.length);
            return Base64.getEncoder().encodeToString(cipher.doFinal(plain));
        } catch (Exception e) {
            throw new IllegalStateException("AES encrypt failed", e);
        }
    }

    public static String desEncrypt(String data) {
        try {
            byte[] plain = cipher(Cipher.DECRYPT_MODE).doFinal(Base64.getDecoder().decode(data));
            int end = plain.length;
            // All trailing zero bytes are removed, so text that itself ends in NUL characters
            // loses them.
            while (end > 0 && plain[end - 1] == 0) {
                end--;
            }
            return new String(plain, 0, end, StandardCharsets.UTF_8);
        } catch (Exception e) {
            throw new IllegalStateException("AES decrypt failed", e);
        }
    }

    private static Cipher cipher(int mode) throws Exception {
        // A new Cipher for each call, because a Cipher instance keeps state and cannot be shared
        // between threads.
        Cipher cipher = Cipher.getInstance("AES/CBC/NoPadding");
        cipher.init(mode, new SecretKeySpec(KEY.getBytes(StandardCharsets.UTF_8), "AES"),
                new IvParameterSpec(IV.getBytes(StandardCharsets.UTF_8)));
        return cipher;
    }
}
