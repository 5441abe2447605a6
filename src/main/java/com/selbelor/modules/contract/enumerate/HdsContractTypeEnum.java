/*
 * Maps the numeric string codes "1" to "6" of contract types to constants, each paired with a
 * Chinese description.
 */
package com.selbelor.modules.contract.enumerate;

/**
 * 合同类型
 */
public enum HdsContractTypeEnum {

    /**
     * 购销合同
     */
    TRADE("1", "购销合同"),

    /**
     * 模具开发
     */
    MOLD("2", "模具开发"),

    /**
     * 零辅材料价格协议表
     */
    AUXILIARY("3", "零辅材料价格协议表"),

    /**
     * 外购物料
     */
    OUTSOURCING("4", "外购物料价格协议书"),

    /**
     * 年度降价
     */
    REDUCEPRICE("5", "年度外购物料商务降价"),

    /**
     * 新品开发
     */
    NEWPRODUCTS("6", "新品开发任务书");

    /**
     * 值
     */
    private final String value;

    /**
     * 描述
     */
    private final String desc;

    HdsContractTypeEnum(String value, String desc) {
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
     * Scans the constants in declaration order and compares codes exactly, so "4" gives
     * OUTSOURCING, while null, "04" or "7" give null.
     */
    public static HdsContractTypeEnum getByValue(String value) {
        for (HdsContractTypeEnum x : values()) {
            if (x.getValue().equals(value)) {
                return x;
            }
        }
        return null;
    }

}
