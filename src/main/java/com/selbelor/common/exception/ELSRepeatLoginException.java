package com.selbelor.common.exception;

/**
 * 账号已在别处登录（不允许重复登录时旧的登录失效）
 */
public class ELSRepeatLoginException extends RuntimeException {

    private static final long serialVersionUID = 1L;

    /**
     * Not an ELSBootException, so of these handlers only the generic Exception one matches it.
     */
    public ELSRepeatLoginException(String message) {
        super(message);
    }

    public ELSRepeatLoginException(String message, Throwable cause) {
        super(message, cause);
    }
}
