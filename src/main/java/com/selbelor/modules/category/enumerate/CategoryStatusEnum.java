/*
 * Maps the stored category division status codes "0", "1" and "2" to built-in descriptions and
 * translation keys, and turns a stored code into a translated label.
 */
package com.selbelor.modules.category.enumerate;

import com.selbelor.common.util.I18nUtil;

/**
 * @desc 品类分工状态
 */
public enum CategoryStatusEnum {

    NOT_EFFECT("0", "未生效", "i18n_dict_LbX_191d8b3"),
    EFFECT("1", "生效", "i18n_dict_bX_e9409"),
    FAILURE("2", "失效", "i18n_dict_KX_b3237");

    private final String value;
    private final String desc;
    private final String i18nKey;

    CategoryStatusEnum(String value, String desc, String i18nKey) {
        this.value = value;
        this.desc = desc;
        this.i18nKey = i18nKey;
    }

    /**
     * Scans the constants in declaration order and, for the first code that matches, returns
     * I18nUtil.translate of its key and description; an unknown or null code returns null.
     */
    public static String getStatusDesc(String value) {
        CategoryStatusEnum[] values = CategoryStatusEnum.values();
        for (CategoryStatusEnum statusEnum : values) {
            if (statusEnum.getValue().equals(value)) {
                return I18nUtil.translate(statusEnum.getI18nKey(), statusEnum.getDesc());
            }
        }
        return null;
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
}
