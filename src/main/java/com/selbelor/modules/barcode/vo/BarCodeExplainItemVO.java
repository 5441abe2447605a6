package com.selbelor.modules.barcode.vo;

import java.io.Serializable;

import lombok.Data;

/**
 * 条码解析出的一个属性
 */
@Data
public class BarCodeExplainItemVO implements Serializable {

    /**
     * shortCode is set only for short-code items. For other items it stays null and originalValue
     * holds the cut value.
     */
    private static final long serialVersionUID = 1L;

    /** 属性类型 */
    private String attrType;

    /** 属性名称 */
    private String attrName;

    /** 原始值 */
    private String originalValue;

    /** 短码 */
    private String shortCode;
}
