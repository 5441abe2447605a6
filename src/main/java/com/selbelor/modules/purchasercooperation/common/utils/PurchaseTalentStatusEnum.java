/*
 * Maps the stored status codes of a talent cooperation bill to their display text, and offers
 * lookups by code.
 */
package com.selbelor.modules.purchasercooperation.common.utils;

/**
 * 采购方达人合作单据状态
 */
public enum PurchaseTalentStatusEnum {

    /**
     * 未发布
     */
    NEW("0", "未发布"),
    /**
     * 已发布
     */
    DOING("1", "已发布"),
    /**
     * 已完成
     */
    FINISH("2", "已完成"),
    /**
     * 作废
     */
    CANCELLED("3", "作废"),
    ;
    private final String value;
    private final String desc;

    private PurchaseTalentStatusEnum(String value, String desc) {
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
     * 通过code 获取desc
     *
     * @param code
     * @return
     */
    public static String getDesc(String code) {
        // Scans the constants in order; for example, "2" returns 已完成. An unknown code returns
        // null. Code must not be null, since equals is called on it.
        for (PurchaseTalentStatusEnum obj : PurchaseTalentStatusEnum.values()) {
            if (code.equals(obj.getValue())) {
                return obj.getDesc();
            }
        }
        return null;
    }

    public static boolean isNew(String status) {
        // Comparing from the constant's side makes a null status return false instead of throwing.
        return NEW.value.equals(status);
    }

    public static boolean doing(String status) {
        return DOING.value.equals(status);
    }

}
