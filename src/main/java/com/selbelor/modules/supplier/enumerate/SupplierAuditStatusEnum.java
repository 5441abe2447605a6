/*
 * The five approval states of a supplier record, coded "0" to "4", each with a Chinese label.
 */
package com.selbelor.modules.supplier.enumerate;

public enum SupplierAuditStatusEnum {


    AUDIT_NEW("0","新建"),
    AUDIT_DOING("1","审批中"),
    AUDIT_FINISH("2","审批通过"),
    AUDIT_REJECT("3","审批拒绝"),
    AUDIT_NULLIFY("4","作废");

    private String value;

    private String desc;

    private SupplierAuditStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }

    public String getValue() {
        return value;
    }


    /**
     * Scans the constants in order and returns the label for a code: "2" gives 审批通过, and an
     * unknown code gives null. A null argument throws NullPointerException, because equals is
     * called on the argument.
     */
    public static String getDesc(String value){
        for (SupplierAuditStatusEnum supplierAuditStatusEnum : SupplierAuditStatusEnum.values()) {
            if(value.equals(supplierAuditStatusEnum.getValue())){
                return supplierAuditStatusEnum.getDesc();
            }
        }
        return null;
    }

}
