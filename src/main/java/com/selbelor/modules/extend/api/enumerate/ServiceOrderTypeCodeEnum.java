/*
 * Defines the three pool after-sales order types, return, exchange and repair, each with a string
 * code, a Chinese label and an i18n key. getByValue turns a code into its translated label, and
 * getAllValue lists the codes in declaration order.
 */
package com.selbelor.modules.extend.api.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 池化-售后单类型
 **/
public enum ServiceOrderTypeCodeEnum {

    BACK("thdd", "退货", ""),

    EXCHANGE("hhdd", "换货", ""),

    REPAIR("wxdd", "维修", "");

    private final String value;

    private final String desc;

    private final String i18nKey;

    ServiceOrderTypeCodeEnum(String value, String desc, String i18Key) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18Key;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return this.desc;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    /**
     * Matching uses case-sensitive String.equals, so "THDD" or null returns null. "hhdd" yields
     * the translated label for EXCHANGE.
     */
    public static String getByValue(String value) {
        for (ServiceOrderTypeCodeEnum enums : values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (ServiceOrderTypeCodeEnum enums : values()) {
            list.add(enums.getValue());
        }
        return list;
    }
}
