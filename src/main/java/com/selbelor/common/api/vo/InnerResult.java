/*
 * Serializable base type with no fields, for wrapping values that internal services return.
 */
package com.selbelor.common.api.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 内部服务类用来做返回值封装的基类
 */

@Data
public class InnerResult implements Serializable {
    private static final long serialVersionUID = 1L;

    public InnerResult() {
    }
}
