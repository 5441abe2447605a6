/*
 * Builds the encrypted request body sent to the AI platform. buildEncryptObj creates a fresh
 * random AES key for each call, encrypts the parameter JSON with it, encrypts the key with the
 * platform's RSA public key, and signs the ciphertext together with the key, secret, trace id and
 * timestamp. The secret itself is never placed in the body; it only enters the signature.
 */
package com.selbelor.modules.ai.util;

import cn.hutool.core.util.RandomUtil;
import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.digest.DigestUtil;

import com.alibaba.fastjson2.JSONObject;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.encryption.RsaEncryptUtil;

import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;

/**
 * 调用AI平台时的请求加密：
 * 业务参数用随机生成的 AES 密钥加密，AES 密钥再用平台公钥（RSA）加密，
 * 并以应用 key、secret、traceId、时间戳与密文计算 SHA-256 签名供平台校验。
 */
public final class AiEncryptionUtil {

    /**
     * AES 密钥长度（字节）
     */
    private static final int AES_KEY_LENGTH = 16;

    /**
     * One shared SecureRandom, which is thread-safe, serves all calls.
     */
    private static final SecureRandom SECURE_RANDOM = new SecureRandom();

    private AiEncryptionUtil() {
    }

    /**
     * Picks 16 characters from Hutool's letter-and-digit set; each must be a single byte in UTF-8
     * for the key bytes to come to 16, the AES-128 key size.
     */
    private static String randomAesKey() {
        StringBuilder sb = new StringBuilder(AES_KEY_LENGTH);
        for (int i = 0; i < AES_KEY_LENGTH; i++) {
            sb.append(RandomUtil.BASE_CHAR_NUMBER.charAt(SECURE_RANDOM.nextInt(RandomUtil.BASE_CHAR_NUMBER.length())));
        }
        return sb.toString();
    }

    /**
     * 构建加密后的请求体
     *
     * @param param     业务参数
     * @param traceId   请求追踪ID
     * @param key       应用 key
     * @param secret    应用 secret
     * @param publicKey 平台 RSA 公钥（Base64）
     * @return traceId、timestamp、key、encryptKey（RSA 加密的 AES 密钥）、data（AES 密文）、sign
     */
    public static JSONObject buildEncryptObj(JSONObject param, String traceId, String key, String secret, String publicKey) {
        String aesKey = randomAesKey();
        // The parameter JSON is encrypted as UTF-8 text and the ciphertext is Base64-encoded, and
        // that Base64 string is what the signature covers.
        String data = SecureUtil.aes(aesKey.getBytes(StandardCharsets.UTF_8)).encryptBase64(param.toJSONString(), StandardCharsets.UTF_8);
        String encryptKey;
        try {
            // RSA failures of any kind are rethrown as ELSBootException carrying only the original
            // message.
            encryptKey = RsaEncryptUtil.encrypt(aesKey, publicKey);
        } catch (Exception e) {
            throw new ELSBootException("AI请求参数加密失败:" + e.getMessage());
        }
        // Read once so the timestamp in the body and the one in the signature are the same value.
        long timestamp = System.currentTimeMillis();
        JSONObject result = new JSONObject();
        result.put("traceId", traceId);
        result.put("timestamp", timestamp);
        result.put("key", key);
        result.put("encryptKey", encryptKey);
        result.put("data", data);
        // Concatenation order is key, secret, trace id, timestamp, then data, with no separators;
        // the platform must rebuild the string in exactly this order for the hex SHA-256 to match.
        result.put("sign", DigestUtil.sha256Hex(key + secret + traceId + timestamp + data));
        return result;
    }
}
