/*
 * Holds five supplier onboarding status codes, 0 to 4, each with a Chinese label and an i18n key;
 * getByValue turns a code into text translated by I18nUtil and getAllValue lists every code.
 */
package com.selbelor.modules.supplier.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 供应商入驻状态
 */
public enum SupplierCheckStatusEnum {

    NEW("0", "新建", "i18n_title_newBuild"),
    SUBMIT("1", "已提交", "i18n_title_submit"),
    INVITE("2", "已邀请", "i18n_title_invite"),
    REGISTER("3", "已注册", "i18n_title_register"),
    CANCEL("4", "作废", "i18n_title_cancel");

    private final String value;
    private final String desc;
    private final String i18nKey;

    SupplierCheckStatusEnum(String value, String desc, String i18nKey) {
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
     * Safe on null input because the constant's code calls equals, so null or an unmatched code
     * returns null; for code 2 it passes i18n_title_invite and 已邀请 to I18nUtil.translate.
     */
    public static String getByValue(String value){
        for(SupplierCheckStatusEnum enums : SupplierCheckStatusEnum.values()) {
            if(enums.getValue().equals(value)){
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Returns a new list on each call, in declaration order 0 to 4, so callers may change it
     * without affecting the enum.
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for(SupplierCheckStatusEnum enums : SupplierCheckStatusEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }

}
