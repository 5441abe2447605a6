/*
 * Maps each supplier audit status code, "0" to "3", to a description text; static helpers look up
 * a description by its code and list every code in declaration order.
 */
package com.selbelor.modules.supplier.api.enumerate;

import java.util.ArrayList;
import java.util.List;

public enum SupplierAuditStatusEnum {

    UNCOM_MITTED("0","未提交"),
    UNDER_REVIEW("1","审核中"),
    PASS_AUDIT("2","审核通过"),
    AUDIT_FAILED("3","审核不通过");

    private final String value;
    private final String desc;

    SupplierAuditStatusEnum(String value, String desc) {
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
     * Scans the constants in order; returns null when no code matches, including for null input,
     * because equals on a constant code is false for null.
     */
    public static String getByValue(String value) {
        for (SupplierAuditStatusEnum enums : values()) {
            if (enums.getValue().equals(value)) {
                return enums.getDesc();
            }
        }
        return null;
    }

    public static List<String> getAllValue(){
        List<String> auditStatusList = new ArrayList<>();
        for (SupplierAuditStatusEnum enums : values()) {
            auditStatusList.add(enums.getValue());
        }
        return auditStatusList;
    }
}
