package com.selbelor.modules.barcode.encryption;

import cn.hutool.crypto.symmetric.SymmetricAlgorithm;
import cn.hutool.crypto.symmetric.SymmetricCrypto;

import com.selbelor.modules.barcode.encryption.base.IEncryption;

import java.nio.charset.StandardCharsets;

/**
 * 3DES加密：密文以大写十六进制表示，便于放进条码。
 */
public class ThreeDES implements IEncryption {

    /**
     * 条码加密密钥（DESede 要求 24 字节）
     */
    private static final byte[] KEY = "SrmBarcodeKey3DES-24Byte".getBytes(StandardCharsets.UTF_8);

    /**
     * The key is 24 bytes because the string has 24 ASCII characters. Changing it leaves existing
     * ciphertexts undecryptable.
     */
    private final SymmetricCrypto crypto = new SymmetricCrypto(SymmetricAlgorithm.DESede, KEY);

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
