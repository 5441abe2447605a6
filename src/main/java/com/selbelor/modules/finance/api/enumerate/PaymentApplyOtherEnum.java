package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 付款申请其他款项类型
 */
public enum PaymentApplyOtherEnum {

    /**
     * Codes are the stored strings, not the ordinals, so constants can be reordered but changing a
     * code changes what parse accepts.
     */
    CHARGE("0", "扣款"),
    ADD_COST("1", "附加费用");

    private final String value;

    private final String desc;

    private static final Map<String, PaymentApplyOtherEnum> MAP = new HashMap<>();

    static {
        for (PaymentApplyOtherEnum item : values()) {
            // Codes must stay unique, or a later constant would replace an earlier one in parse.
            MAP.put(item.value, item);
        }
    }

    PaymentApplyOtherEnum(String value, String desc) {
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
    public static PaymentApplyOtherEnum parse(String code) {
        return MAP.get(code);
    }
}
