package com.selbelor.modules.third.vo;

import lombok.Data;

import java.io.Serializable;

/**
 * 金蝶云星空的基础资料引用（如物料分组、计量单位）：查询字段 "X.FNumber"、"X.FName" 的值。
 */
@Data
public class XKCommonEntity implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 内码 */
    private String FId;

    /** 编码 */
    private String FNumber;

    /** 名称 */
    private String FName;
}
