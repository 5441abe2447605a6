package com.selbelor.modules.third.vo;

import com.alibaba.fastjson.annotation.JSONField;

import lombok.Data;

import java.io.Serializable;

/**
 * 金蝶云星空单据查询（ExecuteBillQuery）的参数：表单、字段（逗号分隔，返回行按此顺序）、过滤、排序与分页。
 */
@Data
public class QueryParam implements Serializable {

    private static final long serialVersionUID = 1L;

    /** 表单 id，如 BD_MATERIAL */
    @JSONField(name = "FormId")
    private String formId;

    /** 查询字段，逗号分隔 */
    @JSONField(name = "FieldKeys")
    private String fieldKeys;

    /** 过滤条件 */
    @JSONField(name = "FilterString")
    private String filterString;

    /** 排序字段 */
    @JSONField(name = "OrderString")
    private String orderString;

    /** 最多返回行数，0 为不限 */
    @JSONField(name = "TopRowCount")
    private Integer topRowCount = 0;

    /** 开始行（从 0 起） */
    @JSONField(name = "StartRow")
    private Integer startRow;

    /** 每页行数 */
    @JSONField(name = "Limit")
    private Integer limit;
}
