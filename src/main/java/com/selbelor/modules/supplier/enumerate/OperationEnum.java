package com.selbelor.modules.supplier.enumerate;

/**
 * Operation on a standard document.
 */
public enum OperationEnum {

    /**
     * Adding and editing share code 0; sending the document is 1.
     */
    NEW_AND_EDIT("0", "新增/编辑"),
    SEND("1", "发送");

    private final String value;

    private final String desc;

    OperationEnum(String value, String desc) {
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
