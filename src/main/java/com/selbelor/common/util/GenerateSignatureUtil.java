package com.selbelor.common.util;

import cn.hutool.crypto.digest.HMac;
import cn.hutool.crypto.digest.HmacAlgorithm;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

/**
 * 调用外部服务的签名：时间戳加 HMAC-SHA256 摘要，服务方用同一密钥验签并校验时效
 */
public final class GenerateSignatureUtil {

    private GenerateSignatureUtil() {
    }

    /**
     * 生成签名，格式为 时间戳(毫秒).Base64(HMAC-SHA256(secret, appKey + appId + 时间戳))
     *
     * @param appKey 应用 key
     * @param appId 应用ID
     * @param secret 应用密钥
     * @return 签名
     */
    public static String getSignature(String appKey, String appId, String secret) {
        // The millisecond timestamp is both signed and sent in front, so the receiver can
        // recompute the digest and check its age. The order appKey + appId + timestamp must match
        // the receiver's.
        String timestamp = String.valueOf(System.currentTimeMillis());
        HMac mac = new HMac(HmacAlgorithm.HmacSHA256, secret.getBytes(StandardCharsets.UTF_8));
        byte[] digest = mac.digest(appKey + appId + timestamp);
        return timestamp + "." + Base64.getEncoder().encodeToString(digest);
    }
}
