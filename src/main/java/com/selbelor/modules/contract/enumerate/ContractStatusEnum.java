package com.selbelor.modules.contract.enumerate;

/**
 *
 * 采购合同的状态 1新建 2待供应商确认 3供应商已确认 4供应商退回 5变更未发布 6已归档 7已作废 8待供应商确认关闭 9已关闭
 *
 */

public enum ContractStatusEnum {
    /**
     * Status codes "1" to "9" are string values compared by text, so "10" would sort before "2" in
     * string order.
     */
    CONTRACT_NEW("1","新建"),
    CONTRACT_CONFIRMING("2","待供应商确认"),
    CONFIRMED("3", "供应商已确认"),
    REFUND("4","供应商退回"),
    CHANGE_UN_PUBLISH("5","变更未发布"),
    ARCHIVED("6","已归档"),
    CANCEL("7","已作废"),
    CONFIRMING_CLOSED("8","待供应商确认关闭"),
    /**
     * Adding a constant needs a comma after this entry because the semicolon ends the list.
     */
    CLOSED("9","已关闭"),
    /**
     * Approval of a published contract rejected.
     */
    AUDIT_REFUND("10","审批退回");
    private final String value;
    private final String desc;

    ContractStatusEnum(String value, String desc) {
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
