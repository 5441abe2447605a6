package com.selbelor.modules.fanruan.util;

import com.selbelor.common.exception.ELSBootException;

import java.nio.charset.StandardCharsets;
import java.security.GeneralSecurityException;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;

import javax.crypto.Cipher;

/**
 * 帆软报表单点登录令牌：以报表服务的 RSA 公钥加密用户名，结果为 Base64
 */
public class RsaEncryptFanRuan {

    private RsaEncryptFanRuan() {
    }

    /**
     * RSA/ECB/PKCS1Padding 加密；publicKey 为 Base64 编码的 X.509 公钥
     */
    public static String encrypt(String str, String publicKey) {
        // Checked first, so missing configuration gives a clear message rather than a
        // NullPointerException deeper down.
        if (str == null || publicKey == null) {
            throw new ELSBootException("fanruan name and public key must be configured");
        }
        try {
            // The MIME decoder skips line breaks, so a key pasted with wrapped lines still
            // decodes.
            byte[] keyBytes = Base64.getMimeDecoder().decode(publicKey);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            // PKCS#1 padding caps the input: a 2048-bit key takes at most 256 - 11 = 245 bytes of
            // UTF-8. Padding is random, so each call gives a different token.
            return Base64.getEncoder().encodeToString(cipher.doFinal(str.getBytes(StandardCharsets.UTF_8)));
        } catch (GeneralSecurityException | IllegalArgumentException e) {
            // Bad Base64, a bad key and a name that is too long all end here.
            throw new ELSBootException("cannot encrypt fanruan token: " + e.getMessage());
        }
    }
}
