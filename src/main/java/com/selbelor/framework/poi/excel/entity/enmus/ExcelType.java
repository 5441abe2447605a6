package com.selbelor.framework.poi.excel.entity.enmus;

/**
 * Excel 文件类型
 */
public enum ExcelType {

    /**
     * xls（Excel 97-2003）
     */
    HSSF,

    /**
     * xlsx
     */
    XSSF
}
