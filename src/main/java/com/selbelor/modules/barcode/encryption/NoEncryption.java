package com.selbelor.modules.barcode.encryption;

import com.selbelor.modules.barcode.encryption.base.IEncryption;

/**
 * 不加密：原样返回
 */
public class NoEncryption implements IEncryption {

    @Override
    public String plainTextEncrypt(String plainText) {
        // Both directions return the input itself, so null comes back as null.
        return plainText;
    }

    @Override
    public String cipherTextDecrypt(String cipherText) {
        return cipherText;
    }
}
