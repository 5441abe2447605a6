/*
 * Maps service order type codes to Chinese descriptions for return, exchange and repair, with a
 * translated lookup by code and a list of all codes.
 */
package com.selbelor.modules.store.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

public enum ServiceOrderTypeCodeEnum {

    /** -- 退货 -- */
    BACK("thdd","退货",""),
    /** -- 换货 -- */
    EXCHANGE("hhdd","换货",""),

    REPAIR("wxdd","维修","");

    private final String value;
    private final String desc;
    /**
     * Empty for every constant; it goes to I18nUtil.translate together with the Chinese desc.
     */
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
     * Matching is an exact, case-sensitive equals against "thdd", "hhdd" or "wxdd", so "THDD", any
     * other string or null returns null.
     */
    public static String getByValue(String value) {
        for (ServiceOrderTypeCodeEnum enums: values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Produces a new list ordered as declared: ["thdd", "hhdd", "wxdd"].
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (ServiceOrderTypeCodeEnum enums : values()) {
            list.add(enums.getValue());
        }
        return list;
    }
}
