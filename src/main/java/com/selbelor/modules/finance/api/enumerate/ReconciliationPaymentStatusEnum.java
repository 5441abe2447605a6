package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款状态
 */
public enum ReconciliationPaymentStatusEnum {

    /**
     * Here "0" means paid and "1" unpaid. A caller that takes "0" as the unpaid default reads the
     * status backwards.
     */
    PAID("0", "已付"),
    NO_PAY("1", "未付");

    private final String value;

    private final String desc;

    private static final Map<String, ReconciliationPaymentStatusEnum> MAP = new HashMap<>();

    static {
        for (ReconciliationPaymentStatusEnum item : values()) {
            // Filled once here; parse only reads it afterwards.
            MAP.put(item.value, item);
        }
    }

    ReconciliationPaymentStatusEnum(String value, String desc) {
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
    public static ReconciliationPaymentStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
