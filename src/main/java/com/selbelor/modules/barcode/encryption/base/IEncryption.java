package com.selbelor.modules.barcode.encryption.base;

/**
 * 条码加密方式
 */
public interface IEncryption {

    /**
     * 明文加密为可放进条码的字符串
     */
    String plainTextEncrypt(String plainText);

    /**
     * 把 {@link #plainTextEncrypt(String)} 的结果还原为明文
     */
    String cipherTextDecrypt(String cipherText);
}
