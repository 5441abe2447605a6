/*
 * Lists the five contract ways with codes "1" through "5"; each constant keeps a string code and a
 * Chinese label, both read through Lombok getters.
 */
package com.selbelor.modules.extend.api.enumerate.contract;

import lombok.Getter;

/**
 * 合同方式枚举
 */
public enum SrmContractWayEnum {
    PROJECT_CONTRACT("1", "项目合同"),
    MATERIAL_CONTRACT("2", "材料合同"),
    CURRENT_RECONCILIATION("3", "往来对账"),
    PRICE_LIST("4", "价格单"),
    SUPPLEMENTARY_AGREEMENT("5", "补充协议");

    @Getter
    private final String value;
    @Getter
    private final String desc;

    SrmContractWayEnum(String value, String desc) {
        this.value = value;
        this.desc = desc;
    }
}
