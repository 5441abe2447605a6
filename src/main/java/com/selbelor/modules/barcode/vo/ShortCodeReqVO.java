package com.selbelor.modules.barcode.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 短码查询请求
 */
@Data
public class ShortCodeReqVO implements Serializable {

    /**
     * A lookup pairs originalValue with shortCodeType.
     */
    private static final long serialVersionUID = 1L;

    /** 原始值 */
    private String originalValue;

    /** 短码类型 */
    private String shortCodeType;
}
