package com.selbelor.modules.system.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import lombok.Data;

/**
 * Excel 导入中出错的数据：表头、字段提示行和出错的行，用来生成错误文件
 */
@Data
public class ErrorExcelImportDataVO implements Serializable {

    /**
     * dataList starts as an empty list. excelHead and excelHeadTip start null until set.
     */
    private static final long serialVersionUID = 1L;

    /**
     * 表头（第一行）
     */
    private List<String> excelHead;

    /**
     * 字段提示（第二行）
     */
    private List<String> excelHeadTip;

    /**
     * 出错的行：列标题 -> 值，含错误说明列
     */
    private List<Map<String, Object>> dataList = new ArrayList<>();
}
