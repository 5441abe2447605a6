/*
 * Serializable Lombok holder of five string settings for one template column, with no-arg and
 * all-args constructors generated in field order.
 */
package com.selbelor.framework.poi.excel;

import java.io.Serializable;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * @Description 模板化导出的列配置
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class TemplateColumnEntity implements Serializable {
    private String dictCode;

    private String dataFormat;

    private String compute;

    private String formula;

    private String sum;
}
