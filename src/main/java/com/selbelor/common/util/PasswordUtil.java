package com.selbelor.common.util;

import com.selbelor.modules.system.vo.ElsPasswordSecurityVo;
import com.selbelor.modules.system.service.ElsPasswordSecurityService;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.SecureRandom;
import java.security.spec.KeySpec;

import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;

/**
 * 密码工具
 * <p>
 * 存库的密码是 PBKDF2-HMAC-SHA256 摘要（64 位十六进制）：以 "企业账号_子账号" 加随机盐作盐值，
 * 同一个密码在不同账号、不同盐下得到不同的值，改账号或换盐后旧值不再匹配。
 */
public class PasswordUtil {

    private static final String ALGORITHM = "PBKDF2WithHmacSHA256";

    private static final int ITERATIONS = 1000;

    private static final int KEY_LENGTH = 256;

    private static final char[] HEX = "0123456789abcdef".toCharArray();

    /**
     * 随机密码的字符组：大写字母、小写字母、数字、特殊字符，每组至少取一个
     */
    private static final String[] PASSWORD_CHARS = {"ABCDEFGHJKLMNPQRSTUVWXYZ", "abcdefghijkmnpqrstuvwxyz", "23456789", "!@#$%&*"};

    private static final int PASSWORD_LENGTH = 10;

    private static final SecureRandom RANDOM = new SecureRandom();

    private PasswordUtil() {
    }

    /**
     * 计算存库用的密码值
     *
     * @param username 企业账号_子账号，例如 100000_1001
     * @param password 明文密码
     * @param salt     账号的随机盐
     */
    public static String encrypt(String username, String password, String salt) {
        // The salt bytes are "username:salt" in UTF-8, e.g. "100000_1001:" followed by the salt;
        // changing either part changes the stored value.
        byte[] saltBytes = (username + ":" + salt).getBytes(StandardCharsets.UTF_8);
        KeySpec spec = new PBEKeySpec(password.toCharArray(), saltBytes, ITERATIONS, KEY_LENGTH);
        try {
            // A 256-bit key is 32 bytes, which toHex turns into 64 hex characters.
            byte[] hash = SecretKeyFactory.getInstance(ALGORITHM).generateSecret(spec).getEncoded();
            return toHex(hash);
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException("密码摘要计算失败", e);
        }
    }

    /**
     * 按企业的密码策略（复杂度、最小长度）检查密码
     *
     * @return 不符合时返回要求说明，符合或企业未设置策略时返回空串
     */
    public static String checkPassword(String elsAccount, String password) {
        ElsPasswordSecurityVo security = SpringContextUtils.getBean(ElsPasswordSecurityService.class).getElsPasswordSecurity(elsAccount);
        if (security == null) {
            return "";
        }
        int minLength = security.getMinLength() == null ? 0 : security.getMinLength();
        // A null password is checked as an empty string, and a missing minimum length counts as 0.
        return PwVerifyUtil.pwComplexityVerifyStr(security.getComplexity(), minLength, password == null ? "" : password);
    }

    /**
     * 生成随机密码（如重置密码时发给用户的新密码）：10 位，含大写字母、小写字母、数字和特殊字符
     */
    public static String getPasswords() {
        char[] chars = new char[PASSWORD_LENGTH];
        for (int i = 0; i < PASSWORD_LENGTH; i++) {
            // Positions 0 to 3 take one character from each group in turn, so every group appears
            // at least once; positions 4 to 9 use a random group.
            String group = PASSWORD_CHARS[i < PASSWORD_CHARS.length ? i : RANDOM.nextInt(PASSWORD_CHARS.length)];
            chars[i] = group.charAt(RANDOM.nextInt(group.length()));
        }
        // Fisher-Yates shuffle, so the guaranteed characters do not always sit in the first four
        // positions.
        for (int i = chars.length - 1; i > 0; i--) {
            int j = RANDOM.nextInt(i + 1);
            char c = chars[i];
            chars[i] = chars[j];
            chars[j] = c;
        }
        return new String(chars);
    }

    private static String toHex(byte[] bytes) {
        char[] chars = new char[bytes.length * 2];
        for (int i = 0; i < bytes.length; i++) {
            chars[i * 2] = HEX[(bytes[i] >> 4) & 0x0f];
            chars[i * 2 + 1] = HEX[bytes[i] & 0x0f];
        }
        return new String(chars);
    }
}
