package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据库表查询条件
 */
@Data
public class TableInfoQueryDto implements Serializable {

    /**
     * The loader turns a pageSize that is null or 0 or less into 10, and a pageNo below 1 into 1.
     */
    private static final long serialVersionUID = 1L;

    /** 表所在的服务实例 */
    private String serviceInstanceId;

    /** 表名，查询表时按包含匹配 */
    private String tableName;

    /** 表注释，按包含匹配 */
    private String tableComment;

    /** 页码，从1开始 */
    private int pageNo = 1;

    /** 每页条数 */
    private Integer pageSize = 10;
}
