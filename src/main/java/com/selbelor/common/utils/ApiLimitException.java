package com.selbelor.common.utils;

import com.selbelor.common.exception.ELSBootException;

/**
 * 超出套餐限制：带返回给前端的错误码，前端据此提示升级
 */
public class ApiLimitException extends ELSBootException {
    private static final long serialVersionUID = 1L;

    /**
     * The handler returns this value as the result code, so the front end can tell a plan limit
     * from other errors.
     */
    private final int code;

    public ApiLimitException(int code, String message) {
        super(message);
        this.code = code;
    }

    public int getCode() {
        return code;
    }
}
