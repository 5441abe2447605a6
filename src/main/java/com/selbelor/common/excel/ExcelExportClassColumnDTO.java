package com.selbelor.common.excel;

import java.io.Serializable;
import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;
import lombok.NoArgsConstructor;

/**
 * 导出类字段列
 *
 */
@Data
@AllArgsConstructor
@NoArgsConstructor
public class ExcelExportClassColumnDTO implements Serializable {

    //子类属性
    /**
     * 类型
     */
    private String fileType;

    /**
     * 字段名
     */
    private String fileName;

    /**
     * 是否是集合
     */
    private Boolean collection;

    //父类属性
    private DictEntity dict;

    //父类属性
    private ExcelEntity excel;

    //父类属性
    private ExcelCollectionEntity excelCollection;

    /**
     * 子类字段
     */
    private List<ExcelExportClassColumnDTO> children;

    /**
     * 模板导出时的参数
     */
    private TemplateColumnEntity templateColumnEntity;
}
