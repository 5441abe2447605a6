package com.selbelor.modules.system.enums;

/**
 * Excel 导入模板列的数据类型（字典 columnDataType）
 */
public enum ExcelDataTypeEnum {

    /**
     * 文本
     */
    STRING("string", "文本"),

    /**
     * 数值
     */
    NUMBER("number", "数值"),

    /**
     * 日期
     */
    DATE("date", "日期"),

    /**
     * 字典（数据格式为字典编码）
     */
    DICT("dict", "字典");

    private final String code;

    private final String desc;

    /**
     * The code must equal the columnDataType dictionary entry. Constant names can change, but
     * codes must stay as they are.
     */
    ExcelDataTypeEnum(String code, String desc) {
        this.code = code;
        this.desc = desc;
    }

    public String getCode() {
        return code;
    }

    public String getDesc() {
        return desc;
    }
}
