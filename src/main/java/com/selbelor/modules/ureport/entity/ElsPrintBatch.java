/*
 * Request body for the UReport batch print: data rows, a JSON string mapping report parameters to
 * row fields, and the report name. Each row's "id" names its temporary PDF file.
 */
package com.selbelor.modules.ureport.entity;

import io.swagger.annotations.ApiModel;

import java.util.List;

import lombok.Data;
import lombok.experimental.Accessors;

/**
 * @Description: 批量打印
 */
@ApiModel(value = "ElsPrintBatch", description = "批量打印")
@Data
@Accessors(chain = true)
public class ElsPrintBatch   {
    private static final long serialVersionUID = 1L;
    /**打印数据集合*/
    List<Object> objectList;
    /**传给ureport的参数*/
    String parameter;
    /**ureport名称*/
    String ureportName;
}
