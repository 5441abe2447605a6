/*
 * Serializable Lombok pair of a column configuration tree and a JSON string of rows, with getters,
 * setters and both constructors generated.
 */
package com.selbelor.framework.poi.excel;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * @Description 导出实体：列配置与 JSON 格式的数据
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ExcelExportDTO implements Serializable {
    private List<ExcelExportClassColumnDTO> columnList;

    private String dataJson;
}
