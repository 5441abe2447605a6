package com.selbelor.modules.barcode.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 短码查询结果
 */
@Data
public class ShortCodeRespVO implements Serializable {

    /**
     * shortCodeValue stays null when no short code is configured.
     */
    private static final long serialVersionUID = 1L;

    /** 原始值 */
    private String originalValue;

    /** 短码类型 */
    private String shortCodeType;

    /** 短码，未配置时为空 */
    private String shortCodeValue;
}
