/*
 * Lists the status codes of a material development order, from cancelled ("-1") through
 * engineering-supervisor, purchasing, supplier and engineer stages to finished ("10"), with no
 * constant using "9". Four string lists group these codes by action. Purchasing may edit only new,
 * supervisor-refused and purchase-returned orders. Any state from waiting on the supervisor up to
 * waiting on the engineer can be voided, but new, purchase-returned, part-engineer-confirmed and
 * finished orders cannot. Purchasing replies in states 6, 7 and 8, and suppliers reply in 5 and 6,
 * so a partly supplier-confirmed order accepts both kinds of reply.
 */
package com.selbelor.modules.materialDevelop.enumerate;

import java.util.Arrays;
import java.util.List;

/**
 * 物料开发单状态
 */
public enum MaterialDevelopStatusEnum {
    /**
     * Codes are compared as strings, so "10" must be matched exactly and not by numeric order.
     */
    CANCEL("-1", "作废"),
    NEW("0", "新建"),
    WAIT_ENGINEER_SUPERVISOR_CONFIRM("1", "待工程主管确认"),
    ENGINEER_SUPERVISOR_REFUSE("2", "工程主管拒绝"),
    ENGINEER_SUPERVISOR_CONFIRM("3", "工程主管确认（待采购确认）"),
    PURCHASE_REFUSE("4", "采购退回"),
    WAIT_SUPPLIER_CONFIRM("5", "待供应商反馈"),
    PART_SUPPLIER_CONFIRM("6", "供应商部分反馈"),
    WAIT_ENGINEER_CONFIRM("7", "待工程师确认"),
    PART_ENGINEER_CONFIRM("8", "工程师部分确认"),
    CONFIRM("10", "已完成");

    /**
     * Stored status code that the action lists hold.
     */
    private final String value;
    private final String desc;

    MaterialDevelopStatusEnum(String value, String desc) {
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
    public static final List<String> PURCHASE_EDIT_STATUS_LIST = Arrays.asList(MaterialDevelopStatusEnum.NEW.getValue(),
            MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_REFUSE.getValue(),
            MaterialDevelopStatusEnum.PURCHASE_REFUSE.getValue());
    /**
     * 可以作废的状态
     */
    public static final List<String> CANCEL_STATUS_LIST = Arrays.asList(MaterialDevelopStatusEnum.WAIT_ENGINEER_SUPERVISOR_CONFIRM.getValue(),
            MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_REFUSE.getValue(),
            MaterialDevelopStatusEnum.ENGINEER_SUPERVISOR_CONFIRM.getValue(),
            MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue(),
            MaterialDevelopStatusEnum.PART_SUPPLIER_CONFIRM.getValue(),
            MaterialDevelopStatusEnum.WAIT_ENGINEER_CONFIRM.getValue());
    /**
     * 采购回复的状态
     */
    public static final List<String> PURCHASE_REPLY_STATUS_LIST = Arrays.asList(MaterialDevelopStatusEnum.WAIT_ENGINEER_CONFIRM.getValue(),
            MaterialDevelopStatusEnum.PART_SUPPLIER_CONFIRM.getValue(),
            MaterialDevelopStatusEnum.PART_ENGINEER_CONFIRM.getValue());
    /**
     * 供应商回复的状态
     */
    public static final List<String> SALE_REPLY_STATUS_LIST = Arrays.asList(MaterialDevelopStatusEnum.WAIT_SUPPLIER_CONFIRM.getValue(),
            MaterialDevelopStatusEnum.PART_SUPPLIER_CONFIRM.getValue());

}
