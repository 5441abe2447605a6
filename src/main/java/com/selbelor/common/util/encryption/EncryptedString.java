package com.selbelor.common.util.encryption;

import java.security.SecureRandom;

/**
 * 前端 AES 加密用的密钥与偏移量：每次启动随机生成 16 位，进程内不变。
 */
public class EncryptedString {

    private static final String CHARS = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789";

    /**
     * Made when the class loads, so each restart, and each process, has its own value. Text
     * encrypted with one process's key cannot be decrypted by another. 16 ASCII characters make 16
     * bytes, an AES-128 key.
     */
    private static final String KEY = random(16);

    private static final String IV = random(16);

    public static String getKey() {
        return KEY;
    }

    public static String getIv() {
        return IV;
    }

    private static String random(int length) {
        SecureRandom random = new SecureRandom();
        StringBuilder sb = new StringBuilder(length);
        for (int i = 0; i < length; i++) {
            sb.append(CHARS.charAt(random.nextInt(CHARS.length())));
        }
        return sb.toString();
    }
}
