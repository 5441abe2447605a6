package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款申请行来源类型
 */
public enum PaymentApplySourceTypeEnum {

    ORDER("order", "订单"),
    CONTACT("contract", "合同"),
    RECONCILIATION("reconciliation", "对账单"),
    PERFORMANCE_RECONCILIATION("performanceReconciliation", "履约对账单"),
    INVOICE("invoice", "发票"),
    /**
     * Codes are camel-case and matched exactly, so parse("PaymentPlan") returns null.
     */
    PAYMENTPLAN("paymentPlan", "付款计划");

    private final String value;

    private final String desc;

    private static final Map<String, PaymentApplySourceTypeEnum> MAP = new HashMap<>();

    static {
        for (PaymentApplySourceTypeEnum item : values()) {
            // Built once at class load from values(); a repeated code would let the later constant
            // win in parse.
            MAP.put(item.value, item);
        }
    }

    PaymentApplySourceTypeEnum(String value, String desc) {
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
    public static PaymentApplySourceTypeEnum parse(String code) {
        return MAP.get(code);
    }
}
