/*
 * Signer status codes "0" through "7". Here "0" is SIGNED, whereas in the contract enum "0" is
 * DRAFT. sypmFddSignStatusAdapter matches on getValue() and reports getDesc() as the reason.
 */
package com.selbelor.modules.electronsign.fadada.enums;

public enum SypmFddDocSignStatusEnum {


    SIGNED("0", "已签署"),
    REFUSED_SIGN("1", "已拒签"),
    TRANSFERRED_SIGN("2", "已转签"),
    WAIT_SIGN("3", "待签署"),
    NO_VERIFY_SIGN_FAILED("4", "免验证签失败"),
    OVERDUE("5", "已逾期"),
    TERMINATED("6", "已终止"),
    REVOKED("7", "已撤销");


    private String value;
    private String desc;

    private SypmFddDocSignStatusEnum(String value, String desc) {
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
