/*
 * Payment categories of a sales contract, codes "0" to "5", each with a label. No reverse lookup
 * exists, so callers compare getValue themselves.
 */
package com.selbelor.modules.contract.enumerate;

public enum SalesContractPaymentTypeEnum {
    SOFEWARE_FEE("0", "软件费"),
    IMPLATEMEMT_FEE("1", "实施费"),
    SUBSCRIPTION_FEE("2", "订阅费"),
    CHAGE_FEE("3", "变更费"),
    ADD_VALUE_FEE("4", "增值服务费"),
    OPS_FEE("5", "运维费");

    private String value;
    private String desc;

    SalesContractPaymentTypeEnum(String value, String desc) {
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
