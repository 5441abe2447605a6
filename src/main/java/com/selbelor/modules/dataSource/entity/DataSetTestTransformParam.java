package com.selbelor.modules.dataSource.entity;

import java.io.Serializable;
import java.util.List;

import javax.validation.constraints.NotBlank;

import lombok.Data;

/**
 * 试运行数据集（查询并转换）的参数；字段名与 ElsChartDataSet 一致，以便复制
 */
@Data
public class DataSetTestTransformParam implements Serializable {
    /**
     * Field names must stay the same as in ElsChartDataSet so that copying by name keeps them. A
     * renamed field would not be copied.
     */
    private static final long serialVersionUID = 1L;

    /** 数据源编码 */
    @NotBlank
    private String sourceCode;
    /** 动态查询sql或者接口中的请求体 */
    private String dynSentence;
    /** 数据集类型 */
    private String setType;
    /** 查询参数 */
    private List<ElsReportChartDataSetParam> dataSetParamDtoList;
    /** 数据转换 */
    private List<ElsReportChartDataSetTransform> dataSetTransformDtoList;
}
