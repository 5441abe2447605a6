package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 附加费用单据状态
 */
public enum AddCostConfirmStatusEnum {

    NEW("0", "新建"),
    WAIT_CONFIRM("1", "待确认"),
    ALREADY_CONFIRM("2", "已确认"),
    REJECTED("3", "已拒绝"),
    INVALID("4", "作废");

    private final String value;

    private final String desc;

    /**
     * Must stay above the static block. Declared below it, the block's use would be an illegal
     * forward reference. A duplicate code would keep the later constant.
     */
    private static final Map<String, AddCostConfirmStatusEnum> MAP = new HashMap<>();

    static {
        for (AddCostConfirmStatusEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    AddCostConfirmStatusEnum(String value, String desc) {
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
    public static AddCostConfirmStatusEnum parse(String code) {
        // Codes match exactly: "01", " 1" or null give null. Callers must handle null; no
        // exception is thrown.
        return MAP.get(code);
    }
}
