package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 由表字段得到的代码字段定义
 */
@Data
public class TableDefineColumnDto implements Serializable {

    /**
     * characterMaximumLength is text, as in TableFieldDto, so it can hold a length expression such
     * as 18,6.
     */
    private static final long serialVersionUID = 1L;

    /** 代码字段名（驼峰） */
    private String fieldName;

    /** 表字段名 */
    private String fieldDbName;

    /** Java类型，如 String、BigDecimal */
    private String fieldType;

    /** 数据库类型 */
    private String fieldDbType;

    /** 数值精度 */
    private Integer precision;

    /** 数值小数位 */
    private Integer scale;

    /** 字符最大长度 */
    private String characterMaximumLength;

    /** 可否为空：YES/NO */
    private String nullable;

    /** 字段注释，为空时用字段名 */
    private String filedComment;

    /** 是否必填：1必填，0非必填 */
    private String required;

    /** 页面控件类型：input、number、date、datetime */
    private String fieldShowType;
}
