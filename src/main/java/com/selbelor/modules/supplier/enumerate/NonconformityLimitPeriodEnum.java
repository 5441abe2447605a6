/*
 * Converts between the stored codes, Chinese descriptions and i18n keys of the two nonconformity
 * limit periods: three-year (code "0") and permanent (code "1"). Every lookup scans values() in
 * declaration order. When nothing matches it returns null, and a null argument also gives null.
 */
package com.selbelor.modules.supplier.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 不合格产品限制期限代码 枚举
 */
public enum NonconformityLimitPeriodEnum {
    THREE_YEAR("0","3年期", "i18n_dict_WMA_c969e"),
    FOREVER("1","永久", "i18n_dict_jO_d690d");

    private final String value;
    private final String desc;
    private final String i18nKey;

    NonconformityLimitPeriodEnum(String value, String desc, String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    public String getValue() {
        return this.value;
    }

    public String getDesc() {
        return desc;
    }

    public String getI18nKey() {
        return i18nKey;
    }

    /**
     * Matches on the code and returns the text from I18nUtil.translate, called with the constant's
     * i18n key and its description. For example, getByValue("1") resolves FOREVER and passes its
     * key with 永久.
     */
    public static String getByValue(String value) {
        for (NonconformityLimitPeriodEnum enums : values()) {
            if (enums.getValue().equals(value)) {
                return I18nUtil.translate(enums.getI18nKey(),enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Matches on the exact Chinese description. Here the code, not the description, goes to
     * I18nUtil.translate as the second argument.
     */
    public static String getByDesc(String desc) {
        for (NonconformityLimitPeriodEnum enums : values()) {
            if (enums.getDesc().equals(desc)) {
                return I18nUtil.translate(enums.getI18nKey(),enums.getValue());
            }
        }
        return null;
    }

    public static List<String> getAllValue(){
        List<String> list = new ArrayList<>();
        for (NonconformityLimitPeriodEnum enums : values()) {
            list.add(enums.getValue());
        }
        return list;
    }


}
