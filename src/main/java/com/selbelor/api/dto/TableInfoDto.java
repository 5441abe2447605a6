package com.selbelor.api.dto;

import java.io.Serializable;

import lombok.Data;

/**
 * 数据库表
 */
@Data
public class TableInfoDto implements Serializable {

    /**
     * serviceInstanceId is the bean name of the table loader that listed this table.
     */
    private static final long serialVersionUID = 1L;

    /** 表所在的服务实例 */
    private String serviceInstanceId;

    /** 表名 */
    private String tableName;

    /** 表注释 */
    private String tableComment;
}
