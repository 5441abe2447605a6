package com.selbelor.modules.supplier.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * Status of a supplier information change document.
 */
public enum SupplierInfoChangStatusEnum {

    NEW("0", "新建"),
    EFFECTIVE("1", "生效"),
    INVALID("2", "作废"),
    WAIT_CONFIRM("3", "待确认"),
    CONFIRM("4", "已确认"),
    REJECT("5", "已驳回"),
    BLACKLIST("6", "黑名单");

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

    /**
     * Statuses of a change that the supplier has not finished yet.
     */
    public static List<String> supplierNotDoing() {
        // New and waiting for confirmation are the open states. Effective, voided, confirmed,
        // rejected and blacklist are not counted as unfinished.
        return Arrays.asList(NEW.getValue(), WAIT_CONFIRM.getValue());
    }
}
