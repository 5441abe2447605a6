/*
 * Names the three service order kinds (return, exchange, repair) by short letter codes. getByValue
 * maps a code to its label through I18nUtil, and getAllValue returns every code.
 */
package com.selbelor.modules.extend.store.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务单类型编码枚举
 */
public enum ServiceOrderTypeCodeEnum {

    BACK("thdd", "退货", ""),
    EXCHANGE("hhdd", "换货", ""),
    REPAIR("wxdd", "维修", ""),
    ;

    private final String value;
    private final String desc;
    private final String i18nKey;

    ServiceOrderTypeCodeEnum(String value, String desc, String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    public String getValue() {
        return value;
    }

    public String getDesc() {
        return desc;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    /**
     * Matching uses String.equals, so it is exact and case-sensitive: "thdd" yields the BACK
     * label, while "THDD" or a null code returns null.
     */
    public static String getByValue(String value) {
        for (ServiceOrderTypeCodeEnum enums : ServiceOrderTypeCodeEnum.values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Returns a new list in declaration order: ["thdd","hhdd","wxdd"].
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (ServiceOrderTypeCodeEnum enums : ServiceOrderTypeCodeEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }

}
