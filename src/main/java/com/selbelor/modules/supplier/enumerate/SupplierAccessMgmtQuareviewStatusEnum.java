package com.selbelor.modules.supplier.enumerate;

/**
 * Status of a qualification review.
 */
public enum SupplierAccessMgmtQuareviewStatusEnum {

    /**
     * Codes 0 to 5. 3 (passed) and 4 (refused) are the two review outcomes, and 5 is voided.
     */
    NEW("0", "新建"),
    WAITE_REPLY("1", "待回复"),
    UN_CENSORED("2", "未审查"),
    PASS("3", "审查通过"),
    NO_PASS("4", "审查拒绝"),
    INVALID("5", "作废");

    private final String value;

    private final String desc;

    SupplierAccessMgmtQuareviewStatusEnum(String value, String desc) {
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
