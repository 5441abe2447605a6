package com.selbelor.modules.finance.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款计划行来源类型
 */
public enum PaymentPlanItemSourceTypeEnum {

    ORDER("order", "订单"),
    CONTRACT("contract", "合同"),
    /**
     * This source uses the code "stockAndPromiseReconciliation", so parse("reconciliation")
     * returns null.
     */
    STOCKANDPROMISERECONCILIATION("stockAndPromiseReconciliation", "对账单");

    private final String value;

    private final String desc;

    private static final Map<String, PaymentPlanItemSourceTypeEnum> MAP = new HashMap<>();

    static {
        for (PaymentPlanItemSourceTypeEnum item : values()) {
            // Filled at class load. Codes must be unique, or a later constant would replace an
            // earlier one in parse.
            MAP.put(item.value, item);
        }
    }

    PaymentPlanItemSourceTypeEnum(String value, String desc) {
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
     * The constant of a code, null for an unknown code.
     */
    public static PaymentPlanItemSourceTypeEnum parse(String code) {
        return MAP.get(code);
    }
}
