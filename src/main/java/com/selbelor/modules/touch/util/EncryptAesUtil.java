package com.selbelor.modules.touch.util;

import java.nio.charset.StandardCharsets;

import org.apache.commons.lang3.StringUtils;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.SpringContextUtils;

import cn.hutool.crypto.SecureUtil;

/**
 * 与外部平台约定的 AES 加密：密钥取配置 els.aes.key（16/24/32 字节），结果为 Base64
 */
public final class EncryptAesUtil {

    /** 密钥配置项 */
    public static final String KEY_PROPERTY = "els.aes.key";

    private EncryptAesUtil() {
    }

    /**
     * 加密明文，返回 Base64 密文
     */
    public static String aesEncrypt(String content) {
        // The key is read from the environment on every call. The same text and key must always
        // give the same Base64 output, because checkAuthCode re-encrypts and compares.
        return SecureUtil.aes(key()).encryptBase64(content, StandardCharsets.UTF_8);
    }

    /**
     * 校验请求头的授权码：它须是请求体授权码的密文，否则拒绝
     */
    public static void checkAuthCode(String encrypted, String authCode) {
        // A blank value on either side fails before any encryption. The match is an exact string
        // comparison of the Base64 text.
        if (StringUtils.isBlank(encrypted) || StringUtils.isBlank(authCode) || !aesEncrypt(authCode).equals(encrypted)) {
            throw new ELSBootException("授权码校验失败");
        }
    }

    private static byte[] key() {
        // This is read anew on each call, so it needs a started Spring context.
        String key = SpringContextUtils.getApplicationContext().getEnvironment().getProperty(KEY_PROPERTY);
        if (StringUtils.isBlank(key)) {
            throw new ELSBootException("未配置加密密钥 " + KEY_PROPERTY);
        }
        // The key's UTF-8 byte length must be 16, 24 or 32. A non-ASCII character counts as
        // several bytes.
        return key.getBytes(StandardCharsets.UTF_8);
    }
}
