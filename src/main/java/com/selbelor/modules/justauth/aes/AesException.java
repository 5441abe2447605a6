package com.selbelor.modules.justauth.aes;

/**
 * 企业微信回调消息加解密、验签失败
 */
public class AesException extends Exception {

    private static final long serialVersionUID = 1L;

    /**
     * Each failure kind has its own negative code, read through getCode alongside the message.
     * Keep the values distinct so callers can tell failures apart.
     */
    public static final int VALIDATE_SIGNATURE_ERROR = -40001;
    public static final int PARSE_XML_ERROR = -40002;
    public static final int COMPUTE_SIGNATURE_ERROR = -40003;
    public static final int ILLEGAL_AES_KEY = -40004;
    public static final int VALIDATE_CORPID_ERROR = -40005;
    public static final int ENCRYPT_AES_ERROR = -40006;
    public static final int DECRYPT_AES_ERROR = -40007;
    public static final int ILLEGAL_BUFFER = -40008;

    private final int code;

    public AesException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
