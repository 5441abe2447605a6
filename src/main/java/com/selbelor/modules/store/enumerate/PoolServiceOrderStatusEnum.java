/*
 * Maps after-sales status codes to Chinese descriptions: "1" is in progress, "2" is completed and
 * "3" is rejected. Callers can look up a translated description by code or list every code.
 */
package com.selbelor.modules.store.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

public enum PoolServiceOrderStatusEnum {

    /** -- 处理中 -- */
    DOING("1","售后处理中",""),
    /** -- 完成 -- */
    SUCCESS("2","售后完成",""),
    /** -- 驳回 -- */
    REJECT("3","售后驳回","");

    private final String value;
    private final String desc;
    /**
     * All three constants pass an empty key, and it is handed to I18nUtil.translate alongside the
     * Chinese desc.
     */
    private final String i18nKey;

    PoolServiceOrderStatusEnum(String value, String desc, String i18nKey) {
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
     * Linear scan comparing each constant's code to the argument, so "3" yields REJECT's
     * description; codes outside "1" to "3", and null, yield null.
     */
    public static String getByValue(String value) {
        for (PoolServiceOrderStatusEnum enums: values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Returns a new mutable list of the codes in declaration order, ["1", "2", "3"].
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (PoolServiceOrderStatusEnum enums : values()) {
            list.add(enums.getValue());
        }
        return list;
    }
}
