package com.selbelor.modules.barcode.encryption;

import cn.hutool.crypto.symmetric.SymmetricAlgorithm;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.selbelor.modules.barcode.encryption.base.IEncryption;

import java.nio.charset.StandardCharsets;

/**
 * AES加密：密文以大写十六进制表示，便于放进条码。
 */
public class AES implements IEncryption {

    /**
     * 条码加密密钥（AES 要求 16 字节）
     */
    private static final byte[] KEY = "SrmBarcodeAESKey".getBytes(StandardCharsets.UTF_8);

    /**
     * The key is 16 bytes because the string has 16 ASCII characters. Changing it leaves existing
     * ciphertexts undecryptable.
     */
    private final SymmetricCrypto crypto = new SymmetricCrypto(SymmetricAlgorithm.AES, KEY);

    @Override
    public String plainTextEncrypt(String plainText) {
        return crypto.encryptHex(plainText).toUpperCase();
    }

    @Override
    public String cipherTextDecrypt(String cipherText) {
        // Lowercasing undoes the uppercasing in plainTextEncrypt before hex decoding.
        return crypto.decryptStr(cipherText.toLowerCase(), StandardCharsets.UTF_8);
    }
}
