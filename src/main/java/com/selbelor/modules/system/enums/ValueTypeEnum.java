package com.selbelor.modules.system.enums;

/**
 * 编码规则明细的取值类型：固定值、变量值、表达式、枚举值、流水号（字典 codeValueType）
 */
public enum ValueTypeEnum {

    /**
     * Codes "0" to "4" follow the codeValueType dictionary; compare as text.
     */
    FIXED("0", "固定值"),
    VAR("1", "变量值"),
    EL("2", "表达式"),
    ENUM("3", "枚举值"),
    SERIAL("4", "流水号");

    private final String code;
    private final String desc;

    ValueTypeEnum(String code, String desc) {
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
