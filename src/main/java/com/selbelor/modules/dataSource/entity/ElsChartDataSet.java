package com.selbelor.modules.dataSource.entity;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import io.swagger.annotations.ApiModel;
import io.swagger.annotations.ApiModelProperty;
import lombok.Data;

/**
 * 设计器中的数据集：数据集主信息连同它的参数、转换规则与本次查询的参数值
 */
@Data
@ApiModel(value = "ElsChartDataSet", description = "设计器数据集")
public class ElsChartDataSet implements Serializable {
    private static final long serialVersionUID = 1L;

    @ApiModelProperty(value = "ID")
    private String id;
    @ApiModelProperty(value = "数据集编码")
    private String setCode;
    @ApiModelProperty(value = "数据集名称")
    private String setName;
    @ApiModelProperty(value = "数据集描述")
    private String setDesc;
    @ApiModelProperty(value = "数据源编码")
    private String sourceCode;
    @ApiModelProperty(value = "动态查询sql或者接口中的请求体")
    private String dynSentence;
    @ApiModelProperty(value = "结果案例")
    private String caseResult;
    /**
     * Stored as the string "1" for enabled. queryAllDataSet compares with "1", not a number.
     */
    @ApiModelProperty(value = "0--已禁用 1--已启用")
    private String enableFlag;
    @ApiModelProperty(value = "数据集类型")
    private String setType;
    @ApiModelProperty(value = "version")
    private Integer version;
    /**
     * These lists are not columns of the set table. detailSet fills them from the param and
     * transform tables by setCode.
     */
    @ApiModelProperty(value = "查询参数")
    private List<ElsReportChartDataSetParam> dataSetParamDtoList;
    @ApiModelProperty(value = "数据转换")
    private List<ElsReportChartDataSetTransform> dataSetTransformDtoList;
    /**
     * Values here override parameter sample values by name. When null, only the samples are used.
     */
    @ApiModelProperty(value = "本次查询的参数值")
    private Map<String, Object> contextData;
}
