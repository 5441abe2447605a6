/*
 * Generic record-operation messages. Each constant pairs a translation key with Chinese default
 * text and exposes both through Ii18nEnum, so any code that accepts that interface can translate
 * it.
 */
package com.selbelor.common.enumerate.i18n;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

/**
 * @desc : 基础的i18n枚举
 **/
public enum I18nBaseEnum implements Ii18nEnum {
    RECORD_ID_IS_NULL("i18n_title_pleaceInputOrganizationType","请选择需操作的记录！"),
    RECORD_IS_NULL("i18n_alert_fail_recordIsNull", "操作的记录不存在！"),
    RECODE_IS_NOT_NEW("i18n_alert_uVIzEWxqtkW_c01c8957", "非新建状态，不可操作！"),
    RECODE_LOSE_EFFICACY("i18n_alert_APWFIKXWVVVXVSDJHrW_2fe92d52", "当前数据已失效，请重新刷新后提交更改！")
    ;

    private String i18nKey;
    private String defaultValue;

    I18nBaseEnum(String i18nKey, String defaultValue) {
        this.i18nKey = i18nKey;
        this.defaultValue = defaultValue;
    }

    public String i18nKey() {
        return this.i18nKey;
    }

    public String defaultValue() {
        return this.defaultValue;
    }
}
