package com.selbelor.modules.finance.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款计划行状态
 */
public enum PaymentPlanItemStatusEnum {

    /**
     * Codes rise with progress: "0" not applied, "1" applied, "2" paid.
     */
    NOT_APPLY("0", "未申请"),
    DO_APPLY("1", "已申请"),
    PAY_END("2", "已付款");

    private final String value;

    private final String desc;

    private static final Map<String, PaymentPlanItemStatusEnum> MAP = new HashMap<>();

    static {
        for (PaymentPlanItemStatusEnum item : values()) {
            // Each code maps to its constant; parse returns null for codes outside "0" to "2".
            MAP.put(item.value, item);
        }
    }

    PaymentPlanItemStatusEnum(String value, String desc) {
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
    public static PaymentPlanItemStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
