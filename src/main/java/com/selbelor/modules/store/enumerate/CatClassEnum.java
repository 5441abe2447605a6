/*
 * Maps the category level codes "1", "2" and "3" to Chinese level descriptions, so a code can be
 * turned into its translated description or all codes can be listed.
 */
package com.selbelor.modules.store.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

public enum CatClassEnum {

    /** -- 一级 -- */
    FIRST("1","一级",""),
    /** -- 二级 -- */
    SECOND("2","二级",""),
    /** -- 三级 -- */
    THIRD("3","三级","")
    ;

    private final String value;
    private final String desc;
    /**
     * Every constant passes an empty key here, so each lookup hands I18nUtil.translate an empty
     * key together with the Chinese desc.
     */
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
     * Scans the constants in declaration order and compares each constant's code to the argument,
     * so "2" resolves to SECOND; an unknown code or a null argument returns null.
     */
    public static String getByValue(String value) {
        for (CatClassEnum enums: values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call in declaration order: ["1", "2", "3"].
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for (CatClassEnum enums : values()) {
            list.add(enums.getValue());
        }
        return list;
    }
}
