package com.selbelor.common.util.encryption;

import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.PrivateKey;
import java.security.PublicKey;
import java.security.spec.PKCS8EncodedKeySpec;
import java.security.spec.X509EncodedKeySpec;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

/**
 * RSA 加解密：公钥加密、私钥解密，密钥与密文均为 Base64 字符串。
 * 登录时前端用公钥加密密码，后端用缓存中的私钥解密。
 */
public class RsaEncryptUtil {

    private static final String ALGORITHM = "RSA";

    private static final String TRANSFORMATION = "RSA/ECB/PKCS1Padding";

    private static final int KEY_SIZE = 1024;

    /**
     * 生成密钥对
     *
     * @return publicKey：公钥，privateKey：私钥
     */
    public static Map<String, String> genKeyPair() throws Exception {
        KeyPairGenerator generator = KeyPairGenerator.getInstance(ALGORITHM);
        // With 1024 bits and PKCS#1 padding, plain text is limited to 117 bytes (128 - 11). A
        // longer password, counting 3 UTF-8 bytes per Chinese character, fails in doFinal.
        generator.initialize(KEY_SIZE);
        KeyPair keyPair = generator.generateKeyPair();
        Map<String, String> keyMap = new HashMap<>(2);
        // The public key is X.509-encoded and the private key PKCS#8, matching the key specs used
        // in encrypt and decrypt.
        keyMap.put("publicKey", Base64.getEncoder().encodeToString(keyPair.getPublic().getEncoded()));
        keyMap.put("privateKey", Base64.getEncoder().encodeToString(keyPair.getPrivate().getEncoded()));
        return keyMap;
    }

    /**
     * 公钥加密
     *
     * @param plainText 明文
     * @param publicKey Base64 公钥
     * @return Base64 密文
     */
    public static String encrypt(String plainText, String publicKey) throws Exception {
        PublicKey key = KeyFactory.getInstance(ALGORITHM)
                .generatePublic(new X509EncodedKeySpec(Base64.getDecoder().decode(publicKey)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.ENCRYPT_MODE, key);
        // The padding is random, so the same text encrypts differently each time. Compare
        // decrypted values, never cipher texts.
        return Base64.getEncoder().encodeToString(cipher.doFinal(plainText.getBytes(StandardCharsets.UTF_8)));
    }

    /**
     * 私钥解密
     *
     * @param cipherText Base64 密文
     * @param privateKey Base64 私钥
     * @return 明文
     */
    public static String decrypt(String cipherText, String privateKey) throws Exception {
        PrivateKey key = KeyFactory.getInstance(ALGORITHM)
                .generatePrivate(new PKCS8EncodedKeySpec(Base64.getDecoder().decode(privateKey)));
        Cipher cipher = Cipher.getInstance(TRANSFORMATION);
        cipher.init(Cipher.DECRYPT_MODE, key);
        return new String(cipher.doFinal(Base64.getDecoder().decode(cipherText)), StandardCharsets.UTF_8);
    }
}
