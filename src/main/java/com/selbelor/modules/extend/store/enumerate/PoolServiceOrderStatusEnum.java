/*
 * Defines the three after-sales service order statuses, each a string code with a Chinese label
 * and an i18n key. getByValue maps a stored code to display text, and getAllValue returns the full
 * code list.
 */
package com.selbelor.modules.extend.store.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 服务单状态枚举
 */
public enum PoolServiceOrderStatusEnum {

    DOING("1", "售后处理中", ""),
    SUCCESS("2", "售后完成", ""),
    REJECT("3", "售后驳回", ""),
    ;

    private final String value;
    private final String desc;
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
     * Returns the translated label for a status code such as "3" (REJECT); any code outside "1" to
     * "3", including null, gives null.
     */
    public static String getByValue(String value) {
        for (PoolServiceOrderStatusEnum enums : PoolServiceOrderStatusEnum.values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in declaration order: ["1","2","3"].
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (PoolServiceOrderStatusEnum enums : PoolServiceOrderStatusEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }

}
