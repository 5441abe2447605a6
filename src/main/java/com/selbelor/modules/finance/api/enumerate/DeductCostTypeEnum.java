package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 扣款类型
 */
public enum DeductCostTypeEnum {

    /**
     * Codes start at "1"; there is no constant for "0".
     */
    TICKET_DEDUCTION("1", "票扣"),
    ACCOUNT_DEDUCTION("2", "账扣");

    private final String value;

    private final String desc;

    private static final Map<String, DeductCostTypeEnum> MAP = new HashMap<>();

    static {
        for (DeductCostTypeEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    DeductCostTypeEnum(String value, String desc) {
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
    public static DeductCostTypeEnum parse(String code) {
        // parse("0") and any unlisted code give null, never an exception.
        return MAP.get(code);
    }
}
