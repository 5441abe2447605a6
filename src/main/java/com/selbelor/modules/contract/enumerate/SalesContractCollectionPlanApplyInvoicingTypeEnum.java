package com.selbelor.modules.contract.enumerate;

/**
 * 回款计划的申请开票状态（字典 applyInvoiceStatus）：未申请、部分申请、全部申请。
 */
public enum SalesContractCollectionPlanApplyInvoicingTypeEnum {

    /**
     * The three codes run in order of progress: nothing applied, part applied, all applied. They
     * must match applyInvoiceStatus.
     */
    NOT_APPLY("0", "未申请"),

    PART_APPLY("1", "部分申请"),

    ALL_APPLY("2", "全部申请");

    private final String value;

    private final String desc;

    SalesContractCollectionPlanApplyInvoicingTypeEnum(String value, String desc) {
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
