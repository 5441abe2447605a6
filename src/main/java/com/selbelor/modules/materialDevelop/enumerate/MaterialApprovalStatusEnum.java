/*
 * Lists the status codes of a sale CAR/SER request as string values from "-1" to "10", with gaps
 * between them. Two fixed lists group these codes: heads that can be voided ("1" and "5") and
 * heads a supplier may reply to (only "1").
 */
package com.selbelor.modules.materialDevelop.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * 销售CAR/SER申请单状态
 */
public enum MaterialApprovalStatusEnum {
    CANCEL("-1", "作废"),
    NEW("0", "新建"),
    WAIT_SUPPLIER_CONFIRM("1", "待供应商确认"),
    WAIT_PUBLISH("5", "待发布"),
    FINISH("10", "已完成");

    /**
     * Stored status code; the lists compare against this string, not against the constant name.
     */
    private final String value;
    private final String desc;

    MaterialApprovalStatusEnum(String value, String desc) {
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
     * 可以作废的状态
     */
    public static final List<String> CANCEL_STATUS_LIST = Arrays.asList(MaterialApprovalStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue(),
            MaterialApprovalStatusEnum.WAIT_PUBLISH.getValue());
    /**
     * 销售CAR/SER申请单回复的状态
     */
    public static final List<String> SALE_REPLY_STATUS_LIST = Arrays.asList(MaterialApprovalStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue());

}
