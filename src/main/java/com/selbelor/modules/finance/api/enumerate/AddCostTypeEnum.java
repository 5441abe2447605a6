package com.selbelor.modules.finance.api.enumerate;

import java.util.HashMap;
import java.util.Map;

/**
 * 附加费用类型
 */
public enum AddCostTypeEnum {

    FREIGHT("0", "运费"),
    PACKING("1", "包装费"),
    INSURANCE("2", "保险费"),
    OTHER("3", "其他费用");

    private final String value;

    private final String desc;

    /**
     * Filled once at class load. A duplicate code would keep the later constant.
     */
    private static final Map<String, AddCostTypeEnum> MAP = new HashMap<>();

    static {
        for (AddCostTypeEnum item : values()) {
            MAP.put(item.value, item);
        }
    }

    AddCostTypeEnum(String value, String desc) {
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
    public static AddCostTypeEnum parse(String code) {
        // parse("3") gives OTHER; an unlisted code gives null, not OTHER.
        return MAP.get(code);
    }
}
