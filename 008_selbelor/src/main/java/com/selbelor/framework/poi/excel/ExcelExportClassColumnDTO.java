/*
 * Serializable Lombok data holder describing one export column: its fileType and fileName strings,
 * a collection flag, dictionary, Excel and collection settings, template settings, and a recursive
 * list of child columns.
 */
package com.selbelor.framework.poi.excel;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 *
 * @Description Excel与模板化导出的列配置，children 为嵌套的子列
 *
 */
@Data
@NoArgsConstructor
@AllArgsConstructor
public class ExcelExportClassColumnDTO implements Serializable {
    private String fileType;

    private String fileName;

    private Boolean collection;

    private DictEntity dict;

    private ExcelEntity excel;

    private ExcelCollectionEntity excelCollection;

    private List<ExcelExportClassColumnDTO> children;

    private TemplateColumnEntity templateColumnEntity;
}
