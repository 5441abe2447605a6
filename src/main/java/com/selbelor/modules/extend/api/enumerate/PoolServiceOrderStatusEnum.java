/*
 * Defines the three after-sales order states of the pool, each with a string code, a Chinese label
 * and an i18n key. getByValue turns a code into its translated label, and getAllValue lists the
 * codes in declaration order.
 */
package com.selbelor.modules.extend.api.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 池化-售后订单状态
 **/
public enum PoolServiceOrderStatusEnum {

    DOING("1", "售后处理中", ""),

    SUCCESS("2", "售后完成", ""),

    REJECT("3", "售后驳回", "");

    private final String value;

    private final String desc;

    private final String i18nKey;

    PoolServiceOrderStatusEnum(String value, String desc, String i18Key) {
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
     * Compares with enums.getValue().equals(value), so a null or unknown code falls through to
     * null instead of throwing. For example, "2" matches SUCCESS.
     */
    public static String getByValue(String value) {
        for (PoolServiceOrderStatusEnum enums : values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (PoolServiceOrderStatusEnum enums : values()) {
            list.add(enums.getValue());
        }
        return list;
    }
}
