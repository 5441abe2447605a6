package com.selbelor.modules.reconciliation.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 对账行项目类型
 */
public enum ReconcilationItemTypeEmun {

    /**
     * Six line types coded "0" to "5". The code, not the constant's position, is what parse
     * matches, so inserting a constant mid-list does not shift existing codes.
     */
    RECEIVING_REFUND("0", "收、退货凭证"),
    CHARGE("1", "扣款项"),
    ADDITIONAL_CHARGES("2", "附加费用"),
    PRE_PAYMENT("3", "预付款核销"),
    CONTRACT_PROMISE("4", "合同履约"),
    CONTRACT_ACCEPTANCE("5", "合同验收");

    private final String value;

    private final String desc;

    private static final Map<String, ReconcilationItemTypeEmun> MAP = new HashMap<>();

    static {
        for (ReconcilationItemTypeEmun item : values()) {
            MAP.put(item.value, item);
        }
    }

    ReconcilationItemTypeEmun(String value, String desc) {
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
    public static ReconcilationItemTypeEmun parse(String code) {
        return MAP.get(code);
    }
}
