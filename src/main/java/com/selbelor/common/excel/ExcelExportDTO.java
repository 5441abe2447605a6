/*
 * Carries an Excel export as column definitions plus the rows as a JSON string, or an async task
 * ID, with a row count and a handler bean name; Lombok supplies the accessors and both other
 * constructors.
 */
package com.selbelor.common.excel;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * excel通用导出dto
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ExcelExportDTO implements Serializable {

    /**
     * 导出字段列
     */
    private List<ExcelExportClassColumnDTO> columnList;

    /**
     * 导出数据
     */
    private String dataJson;

    /**
     * 异步导出任务ID（有任务时不带数据）
     */
    private String taskId;

    /**
     * 导出数据条数
     */
    private Long dataCount;

    /**
     * 导出处理类的Bean名称
     */
    private String beanName;

    /**
     * Sets only the columns and the JSON data, so taskId, dataCount and beanName stay null until
     * their generated setters are called.
     */
    public ExcelExportDTO(List<ExcelExportClassColumnDTO> columnList, String dataJson) {
        this.columnList = columnList;
        this.dataJson = dataJson;
    }

}
