/*
 * Names the approval flows a supplier information change can go through, each with a string code
 * from "0" to "4", a flow label and a remark listing the approving roles, where NO_AUDIT needs no
 * approval.
 */
package com.selbelor.modules.supplier.enumerate;

/**
 * @Description 供应商信息变更审批流类型
 */
public enum SupplierInfoChangFlowTypeEnum {

    /**
     * 无需审批
     */
    NO_AUDIT("0", "无需审批", "无需审批"),

    /**
     * 综合审批流
     */
    COMPLEX("1", "综合审批流", "采购+财务"),

    /**
     * 采购审批流
     */
    PURCHASE("2", "采购变更审批流", "采购"),

    /**
     * SQE审批流
     */
    SQE("3", "SQE审批流", "采购+SQE+财务"),

    /**
     * 财务审批流
     */
    FINANCE("4", "财务变更审批流", "采购+财务CFO"),
    
    ;

    private String value;
    private String desc;
    private String remark;

   public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getRemark() {
        return this.remark;
    }

    private SupplierInfoChangFlowTypeEnum(final String value, final String desc, final String remark) {
        this.value = value;
        this.desc = desc;
        this.remark = remark;
    }

}
