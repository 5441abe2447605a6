package com.selbelor.modules.system.enums;

/**
 * Excel 模板类型（字典 excelTemplateType）：固定模板用上传的模板文件，动态模板由模板行生成
 */
public enum ExcelTemplateTypeEnum {

    /**
     * 固定模板
     */
    FIXED("fixed"),

    /**
     * 动态模板
     */
    DYNAMIC("dynamic");

    private final String code;

    /**
     * Codes follow the excelTemplateType dictionary; keep them unchanged.
     */
    ExcelTemplateTypeEnum(String code) {
        this.code = code;
    }

    public String getCode() {
        return code;
    }
}
