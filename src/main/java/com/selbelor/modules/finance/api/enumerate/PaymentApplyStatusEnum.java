package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款申请单状态
 */
public enum PaymentApplyStatusEnum {

    OUTSTANDING("0", "未清"),
    HAS_BEEN_PAID("1", "已清"),
    CANCELLATION("2", "作废"),
    /**
     * Codes do not follow the order of the lifecycle: partial payment is "3", after cancellation
     * "2". Compare by constant, not by code order.
     */
    PARTIAL_PAYMENT("3", "部分付款");

    private final String value;

    private final String desc;

    private static final Map<String, PaymentApplyStatusEnum> MAP = new HashMap<>();

    static {
        for (PaymentApplyStatusEnum item : values()) {
            // One entry per code; parse returns null for any code not listed.
            MAP.put(item.value, item);
        }
    }

    PaymentApplyStatusEnum(String value, String desc) {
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
    public static PaymentApplyStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
