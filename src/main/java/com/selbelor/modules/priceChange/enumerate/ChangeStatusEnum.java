/*
 * Defines the four states a change order's enquiryStatus can hold, each pairing a stored string
 * code "0" to "3" with a Chinese label.
 */
package com.selbelor.modules.priceChange.enumerate;

import com.selbelor.common.util.I18nUtil;

/**
 * @desc 变更单状态枚举类
 */
public enum ChangeStatusEnum {

    NEW("0", "新建"),
    PRESS("1", "审批中"),
    PASS("2", "审批通过"),
    REJECT("3", "审批拒绝");


    /**
     * 值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;

    ChangeStatusEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }

    /**
     * Scans all constants for the one whose code equals value and returns its label through
     * I18nUtil.translate. An unknown or null value matches nothing and yields null.
     */
    public static String getStatusDesc(String value) {
        ChangeStatusEnum[] explodeTaskEnums = values();
        for (ChangeStatusEnum explodeTaskEnum : explodeTaskEnums) {
            if (explodeTaskEnum.getValue().equals(value)) {
                return I18nUtil.translate(explodeTaskEnum.getValue(),explodeTaskEnum.getDesc());
            }
        }
        return null;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }
}
