/*
 * Request body for the JimuReport batch print: data rows, a JSON string mapping report parameters
 * to row fields, the report config id and an optional DPI. Setters return this, so they can be
 * chained.
 */
package com.selbelor.modules.jmreport.entity;

import io.swagger.annotations.ApiModel;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

@ApiModel(value = "ElsJmReportPrint", description = "积木报表批量打印")
@Data
@Accessors(chain = true)
public class ElsJmReportPrint {
    /**打印数据集合*/
    private List<Object> objectList;
    /**传给积木的参数*/
    private String parameter;
    /**积木主配置id*/
    private String excelConfigId;
    /**设置打印pdf精度*/
    private Float dpi;
}
