package com.selbelor.modules.appreciation.enumerate;

import java.util.ArrayList;
import java.util.List;

/**
 * 增值服务类型
 */
public enum AppreciationServiceTypeEnum {

    TIANYANCHA("tianyancha", "天眼查"),

    ESIGN("esign", "e签宝");

    private final String value;
    private final String desc;

    AppreciationServiceTypeEnum(String value, String desc) {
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
     * 全部服务类型的值
     */
    public static List<String> getAllValue() {
        // Built fresh on each call, so callers may change the list; the order follows the
        // declaration order of the constants.
        List<String> values = new ArrayList<>();
        for (AppreciationServiceTypeEnum e : values()) {
            values.add(e.value);
        }
        return values;
    }

    /**
     * 服务类型的名称，未知类型时为 null
     */
    public static String getByValue(String value) {
        for (AppreciationServiceTypeEnum e : values()) {
            // Comparing from the constant side means a null argument matches nothing and the
            // method returns null.
            if (e.value.equals(value)) {
                return e.desc;
            }
        }
        return null;
    }
}
