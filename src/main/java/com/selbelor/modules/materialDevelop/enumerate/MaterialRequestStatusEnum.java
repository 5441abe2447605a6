/*
 * Lists the status codes of a sale material request summary order, from cancelled ("-1") through
 * engineering, purchasing and supplier stages to finished ("10"), with "8" and "9" unused.
 * Purchasing may edit only new, engineering-refused and purchase-returned orders, which are codes
 * "0", "2" and "4". Every state except new, finished and cancelled can be voided. A sale reply is
 * allowed while waiting on the supplier ("5") or after purchasing rejects the attachments ("7"),
 * so a rejected attachment sends the order back to the supplier side.
 */
package com.selbelor.modules.materialDevelop.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * 销售物料申请单汇总单状态
 */
public enum MaterialRequestStatusEnum {
    /**
     * The codes are strings and the lists match them exactly.
     */
    CANCEL("-1", "作废"),
    NEW("0", "新建"),
    WAIT_ENGINEER_CONFIRM("1", "待工程确认"),
    ENGINEER_REFUSE("2", "工程拒绝"),
    WAIT_PURCHASE_CONFIRM("3", "待采购确认"),
    PURCHASE_REFUSE("4", "采购退回"),
    WAIT_SUPPLIER_CONFIRM("5", "待供应商反馈"),
    WAIT_PURCHASE_CONFIRM_FILE("6", "待采购确认附件"),
    PURCHASE_REFUSE_FILE("7", "采购拒绝附件"),
    CONFIRM("10", "已完成");

    /**
     * Stored status code held by the action lists.
     */
    private final String value;
    private final String desc;

    MaterialRequestStatusEnum(String value, String desc) {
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
     * 采购可修改的状态集合
     */
    public static final List<String> PURCHASE_EDIT_STATUS_LIST = Arrays.asList(MaterialRequestStatusEnum.NEW.getValue(),
            MaterialRequestStatusEnum.ENGINEER_REFUSE.getValue(),
            MaterialRequestStatusEnum.PURCHASE_REFUSE.getValue());
    /**
     * 可以作废的状态
     */
    public static final List<String> CANCEL_STATUS_LIST = Arrays.asList(MaterialRequestStatusEnum.WAIT_ENGINEER_CONFIRM.getValue(),
            MaterialRequestStatusEnum.ENGINEER_REFUSE.getValue(),
            MaterialRequestStatusEnum.WAIT_PURCHASE_CONFIRM.getValue(),
            MaterialRequestStatusEnum.PURCHASE_REFUSE.getValue(),
            MaterialRequestStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue(),
            MaterialRequestStatusEnum.WAIT_PURCHASE_CONFIRM_FILE.getValue(),
            MaterialRequestStatusEnum.PURCHASE_REFUSE_FILE.getValue()
            );
    /**
     * 销售回复的状态
     */
    public static final List<String> SALE_REPLY_LIST = Arrays.asList(MaterialRequestStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue(),
            MaterialRequestStatusEnum.PURCHASE_REFUSE_FILE.getValue());

}
