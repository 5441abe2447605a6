package com.selbelor.modules.alliance.enumerate;

/**
 * 联盟服务费状态：支出的支付状态（未支付、已支付），收入的确认状态（未确认、已确认）
 */
public enum MyExpenditurePayStatusEnum {
    UNPAID("0", "未支付"),
    PAID("1", "已支付"),
    /**
     * These reuse UNPAID's and PAID's "0" and "1", so a value alone is ambiguous; the column
     * decides which pair applies.
     */
    UNCONFIRMED("0", "未确认"),
    CONFIRMED("1", "已确认");

    private final String value;
    private final String desc;

    MyExpenditurePayStatusEnum(String value, String desc) {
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
