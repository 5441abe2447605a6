/*
 * Stands in for com.qiyuesuo.sdk.v2.utils.CryptUtils of the Qiyuesuo (契约锁) Java SDK, which no
 * public package registry serves.
 */
package com.qiyuesuo.sdk.v2.utils;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * Decrypts the content of the callbacks the e-signature service sends: Base64 text of AES
 * (ECB, PKCS5 padding) cipher bytes, keyed with the shared secret.
 */
public final class CryptUtils {

    private CryptUtils() {
    }

    /**
     * @param content Base64 text of the cipher bytes
     * @param secretKey the shared secret; its UTF-8 bytes are the AES key (16, 24 or 32 bytes)
     * @return the plain text, read as UTF-8
     * @throws Exception when the text is not Base64, the key has no AES length or the padding is wrong
     */
    public static String aesDerypt(String content, String secretKey) throws Exception {
        SecretKeySpec key = new SecretKeySpec(secretKey.getBytes(StandardCharsets.UTF_8), "AES");
        Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
        cipher.init(Cipher.DECRYPT_MODE, key);
        byte[] plain = cipher.doFinal(Base64.getDecoder().decode(content.trim()));
        return new String(plain, StandardCharsets.UTF_8);
    }
}
