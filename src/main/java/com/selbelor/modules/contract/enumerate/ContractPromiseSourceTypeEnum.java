package com.selbelor.modules.contract.enumerate;

/**
 * 履约单来源类型（字典 srmPromiseType）：按合同行或按里程碑生成。
 */
public enum ContractPromiseSourceTypeEnum {

    /**
     * Values are lowercase words, not numeric codes; String.equals on them is case-sensitive.
     */
    ITEM("item", "合同行"),

    MILESTONE("milestone", "里程碑");

    private final String value;

    private final String desc;

    ContractPromiseSourceTypeEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
