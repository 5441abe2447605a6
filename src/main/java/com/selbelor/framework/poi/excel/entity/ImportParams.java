package com.selbelor.framework.poi.excel.entity;

import lombok.Data;

/**
 * Excel 导入参数
 */
@Data
public class ImportParams {

    /**
     * 表头之前的标题行数
     */
    private int titleRows = 0;

    /**
     * 表头行数（取最后一行表头作为列名）
     */
    private int headRows = 1;

    /**
     * 是否保存上传的文件
     */
    private boolean needSave = false;

    /**
     * 保存上传文件的目录
     */
    private String saveUrl = "upload/excelUpload";
}
