package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据库表字段（information_schema.columns 的一行）
 */
@Data
public class TableFieldDto implements Serializable {

    /**
     * One class serves both query rows and new-column requests, so characterMaximumLength and
     * isNullable are read differently in each.
     */
    private static final long serialVersionUID = 1L;

    /** 表名 */
    private String tableName;

    /** 字段名 */
    private String columnName;

    /** 字段注释 */
    private String columnComment;

    /** 数据类型，如 varchar */
    private String dataType;

    /** 完整列类型，如 varchar(100) */
    private String columnType;

    /** 字符最大长度；新增字段时为长度表达式，如 100 或 18,6 */
    private String characterMaximumLength;

    /** 数值精度 */
    private Integer numericPrecision;

    /** 数值小数位 */
    private Integer numericScale;

    /** 可否为空：查询结果为 YES/NO；新增字段时 1 表示不可为空 */
    private String isNullable;

    /** 默认值 */
    private String columnDefault;

    /** 字符集 */
    private String characterSetName;

    /** 排序规则 */
    private String collationName;
}
