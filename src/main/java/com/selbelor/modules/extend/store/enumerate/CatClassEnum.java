/*
 * Maps category level codes "1" to "3" to a Chinese label and an i18n key. getByValue turns a
 * stored code into display text through I18nUtil, and getAllValue lists every valid code.
 */
package com.selbelor.modules.extend.store.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类层级枚举
 */
public enum CatClassEnum {

    FIRST("1", "一级", ""),
    SECOND("2", "二级", ""),
    THIRD("3", "三级", ""),
    ;

    private final String value;
    private final String desc;
    private final String i18nKey;

    CatClassEnum(String value, String desc, String i18nKey) {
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
     * Scans the constants in declaration order and passes the match's key and label to
     * I18nUtil.translate, so "2" resolves through SECOND; an unknown or null code returns null.
     */
    public static String getByValue(String value) {
        for (CatClassEnum enums : CatClassEnum.values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (CatClassEnum enums : CatClassEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }

}
