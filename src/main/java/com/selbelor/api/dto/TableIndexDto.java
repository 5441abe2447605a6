package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 表索引的一列（information_schema.statistics 的一行）
 */
@Data
public class TableIndexDto implements Serializable {

    /**
     * Rows arrive sorted by index name, then seqInIndex, so each index's columns are adjacent and
     * in order.
     */
    private static final long serialVersionUID = 1L;

    /** 库名 */
    private String tableSchema;

    /** 表名 */
    private String tableName;

    /** 索引名 */
    private String keyName;

    /** 列在索引中的位置，从1开始 */
    private int seqInIndex;

    /** 列名；合并后为索引的全部列，逗号分隔 */
    private String columnName;

    /** 是否非唯一：0唯一，1非唯一 */
    private Integer nonUnique;

    /** 索引类型，如 BTREE */
    private String indexType;
}
