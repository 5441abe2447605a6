/*
 * Maps the three states of a subpackage termination head (saved, in approval, published) to the
 * stored string codes "0", "1" and "2", each with display text.
 */
package com.selbelor.modules.tender.abnormal.enumerate;

public enum SubpackageTerminateHeadStatusEnum {

    /**
     * 已保存
     */
    NEW("0", "已保存"),
    /**
     * 审批中
     */
    AUDIT("1", "审批中"),
    /**
     * 已发布
     */
    AUDIT_YES("2", "已发布");

    /**
     * 编号
     */
    private String value;
    /**
     * 描述
     */
    private String desc;

    private SubpackageTerminateHeadStatusEnum(String value, String desc) {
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
     * Scans every constant and compares its stored code. A null or unknown code returns false; for
     * example "2" gives true and "3" gives false.
     */
    public static Boolean contains(String code) {
        for (SubpackageTerminateHeadStatusEnum c : SubpackageTerminateHeadStatusEnum.values()) {
            if (c.getValue().equals(code)) {
                return true;
            }
        }
        return false;
    }
}
