package com.selbelor.common.util;

import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import org.apache.commons.lang3.StringUtils;

/**
 * MD5 摘要
 */
public class MD5Util {

    /**
     * Lowercase digits; MD5() upper-cases the finished string instead of using a second table.
     */
    private static final char[] HEX = "0123456789abcdef".toCharArray();

    private MD5Util() {
    }

    /**
     * 小写十六进制 MD5；charsetName 为空时按 UTF-8
     */
    public static String md5Encode(String origin, String charsetName) {
        // A blank name falls back to UTF-8, while an unknown name makes Charset.forName throw; a
        // null origin throws NullPointerException.
        Charset charset = StringUtils.isBlank(charsetName) ? StandardCharsets.UTF_8 : Charset.forName(charsetName);
        return toHex(digest(origin.getBytes(charset)));
    }

    /**
     * 大写十六进制 MD5（UTF-8），用于接口签名
     */
    public static String MD5(String origin) {
        return toHex(digest(origin.getBytes(StandardCharsets.UTF_8))).toUpperCase();
    }

    private static byte[] digest(byte[] bytes) {
        try {
            // Every Java platform is required to provide MD5, so this catch is not expected to
            // run.
            return MessageDigest.getInstance("MD5").digest(bytes);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            // Each byte becomes two digits, high nibble first; the masks drop the sign bits, e.g.
            // byte -1 gives "ff".
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
