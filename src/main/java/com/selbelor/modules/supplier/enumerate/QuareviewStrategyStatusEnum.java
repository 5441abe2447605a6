/*
 * Holds the three qualification review status codes 0, 1 and 2, each with a Chinese label and an
 * i18n key; lookups return text translated through I18nUtil, and getAllValue lists every code.
 */
package com.selbelor.modules.supplier.enumerate;

import com.selbelor.common.util.I18nUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * @Description: 资质审查状态枚举类
 */
public enum QuareviewStrategyStatusEnum {

    NEW("0", "新建", "i18n_title_newBuild"),
    PUBLISH("1", "已发布", "i18n_title_published"),
    INVALID("2", "已作废", "i18n_title_voided");

    private final String value;
    private final String desc;
    private final String i18nKey;

    QuareviewStrategyStatusEnum(String value, String desc, String i18nKey) {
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
     * Calls equals on the constant's code, so a null or unknown value returns null instead of
     * throwing; on a match the key and the Chinese label are both passed to I18nUtil.translate.
     */
    public static String getByValue(String value){
        for(QuareviewStrategyStatusEnum enums : QuareviewStrategyStatusEnum.values()) {
            if(enums.getValue().equals(value)){
                return I18nUtil.translate(enums.getI18nKey(), enums.getDesc());
            }
        }
        return null;
    }

    /**
     * Builds a new list on each call, in declaration order: 0, 1, 2.
     */
    public static List<String> getAllValue() {
        List<String> list = new ArrayList<>();
        for(QuareviewStrategyStatusEnum enums : QuareviewStrategyStatusEnum.values()) {
            list.add(enums.getValue());
        }
        return list;
    }

}
