package com.selbelor.modules.supplier.enumerate;

public enum SupplierInfoChangStatusEnum {
    NEW("0", "新建"),
    WAIT_CONFIRM("1", "待确认"),
    CONFIRM("2", "已确认"),
    EFFECTIVE("3", "已生效"),
    BLACKLIST("4", "黑名单"),
    INVALID("5", "已作废");

    private final String value;
    private final String desc;

    SupplierInfoChangStatusEnum(String value, String desc) {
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
