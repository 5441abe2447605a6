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

}
