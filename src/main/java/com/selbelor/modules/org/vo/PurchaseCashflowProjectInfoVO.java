/*
 * Serializable value object for one income and expense project (code, name, parent code, level,
 * type, sort order); Lombok's @Data generates its accessors, equals, hashCode and toString.
 */
package com.selbelor.modules.org.vo;

import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

import java.io.Serializable;
import java.util.List;

@Data
public class PurchaseCashflowProjectInfoVO implements Serializable {

    private static final long serialVersionUID = 1L;

    private String id;

    @ApiModelProperty(value = "收支项目编码")
    private String projectNumber;

    @ApiModelProperty(value = "收支项目名称")
    private String projectName;

    @ApiModelProperty(value = "上级编码")
    private String superProjectNumber;

    @ApiModelProperty(value = "收支项目层级")
    private String projectLevel;

    @ApiModelProperty(value = "收支类型")
    private String projectType;

    @ApiModelProperty(value = "排序")
    private String projectOrder;

    /**
     * Children use this same type, so one instance can hold a whole project tree of any depth.
     */
    @ApiModelProperty(value = "子收支项目信息")
    private List<PurchaseCashflowProjectInfoVO> cashflowProjectList;
}
