package com.primexpy.openapi.utils;

import cn.hutool.crypto.SecureUtil;
import cn.hutool.crypto.asymmetric.KeyType;
import cn.hutool.crypto.asymmetric.RSA;
import cn.hutool.crypto.asymmetric.SignAlgorithm;
import com.primexpy.openapi.pojo.OpenApiBody;

import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the crypto helper of the primexpy open-API client, which no registry serves: RSA
 * encryption of the request with the receiver's public key and a SHA256withRSA signature of the
 * encrypted body and the app id with the sender's private key (keys Base64-encoded).
 */
public class OpenApiUtil {

    private OpenApiUtil() {
    }

    public static OpenApiBody encrypt(String content, String publicKey) {
        RSA rsa = new RSA(null, publicKey);
        OpenApiBody body = new OpenApiBody();
        body.setData(rsa.encryptBase64(content, StandardCharsets.UTF_8, KeyType.PublicKey));
        return body;
    }

    public static String sign(OpenApiBody body, String privateKey, String app) {
        return SecureUtil.sign(SignAlgorithm.SHA256withRSA, privateKey, null)
                .signHex((body.getData() + app).getBytes(StandardCharsets.UTF_8));
    }
}
