package com.selbelor.api.dto;

import java.io.Serializable;
import java.util.List;

import lombok.Data;

/**
 * 表字段变更请求：新增字段、修改字段注释或长度
 */
@Data
public class TemplateCreateDto implements Serializable {

    /**
     * column is a new-column request, so its isNullable of 1 means not null and its length may be
     * an expression.
     */
    private static final long serialVersionUID = 1L;

    /** 表所在的服务实例 */
    private String serviceInstanceId;

    /** 表名 */
    private String headTable;

    /** 新增的字段 */
    private TableFieldDto column;

    /** 要修改的字段名 */
    private List<String> columnList;

    /** 新的字段注释 */
    private String columnDesc;

    /** 新的 varchar 长度 */
    private Integer length;
}
