package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 未达账项
 */
public enum ConfirmUnpaidAccountItemStatusEnum {

    /**
     * Here "0" means reconciled but not yet invoice-checked, and "1" means received but not yet
     * reconciled. Reordering the constants leaves these codes unchanged, because parse reads the
     * codes and not the ordinals.
     */
    RECONCILATIONED("0", "采方已对账未发票校验"),
    UN_RECONCILATION("1", "采方已收货未对账");

    private final String value;

    private final String desc;

    private static final Map<String, ConfirmUnpaidAccountItemStatusEnum> MAP = new HashMap<>();

    static {
        for (ConfirmUnpaidAccountItemStatusEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    ConfirmUnpaidAccountItemStatusEnum(String value, String desc) {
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
    public static ConfirmUnpaidAccountItemStatusEnum parse(String code) {
        return MAP.get(code);
    }
}
