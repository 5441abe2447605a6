package com.selbelor.modules.system.enums;

/**
 * 后台 Excel 任务类型（字典 excelTaskType）
 */
public enum ExcelTaskTypeEnum {

    /**
     * 导出
     */
    EXPORT("export"),

    /**
     * 导入出错的数据
     */
    IMPORT_ERROR("importError"),

    /**
     * 报表导出
     */
    JIMU_REPORT("jimuReport");

    private final String code;

    /**
     * Codes follow the excelTaskType dictionary and are compared as exact text.
     */
    ExcelTaskTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
