package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款申请类型
 */
public enum PaymentApplyEnum {

    PREPAYMENTS("0", "预付款"),
    MONTHLY("1", "月结款"),
    BALANCE("2", "尾款");

    private final String value;

    private final String desc;

    /**
     * Filled once at class load. A duplicate code would keep the later constant.
     */
    private static final Map<String, PaymentApplyEnum> MAP = new HashMap<>();

    static {
        for (PaymentApplyEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    PaymentApplyEnum(String value, String desc) {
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
    public static PaymentApplyEnum parse(String code) {
        // parse("2") gives BALANCE; an unknown or null code gives null.
        return MAP.get(code);
    }
}
