/*
 * Exception that carries a message and a map of extra values, which callers read back through
 * getData after catching it.
 */
package com.selbelor.common.exception;

import java.util.Map;

/**
 * @desc 自定义异常封装对象
 */
public class ELSExcelBootException extends ELSBootException {

    private static final long serialVersionUID = 1L;

    private Map<String,Object> data;

    public ELSExcelBootException(String message, Map<String,Object> obj) {
        super(message);
        data = obj;
    }

    public Map<String,Object> getData() {
        return data;
    }
}
