package com.selbelor.modules.barcode.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 条码池中某条码的属性行
 */
@Data
public class BarCodePoolItemVO implements Serializable {

    /**
     * usedCode is text, with "1" meaning the attribute is stored as a short code.
     */
    private static final long serialVersionUID = 1L;

    /** 业务类型 */
    private String businessType;

    /** 业务字段 */
    private String businessField;

    /** 业务字段名称 */
    private String businessFieldName;

    /** 属性值 */
    private String attribute;

    /** 是否使用短码：1是 */
    private String usedCode;

    /** 短码类型 */
    private String codeType;
}
