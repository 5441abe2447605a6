/*
 * Holds failure messages for adding or editing a record, each as an i18n lookup key plus a Chinese
 * text that the Ii18nEnum methods return.
 */
package com.selbelor.modules.system.enums.i18n;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

/**
 * 国际化预警信息枚举常量
 */
public enum I18nRecordOperaEnum implements Ii18nEnum{
    /**
     * The first argument is the message key and the second becomes defaultValue; the trailing
     * comment repeats that text.
     */
    I18N_NEED_RECORD_ID("i18n_alert_fail_needRecordId", "请选择需编辑的记录，编辑失败！"), // 请选择需编辑的记录，编辑失败！
    I18N_RECORD_ALREADY_EXISTS("i18n_alert_fail_recordAlreadyExists", "记录已存在，新增失败！"), // 记录已存在，新增失败！
    I18N_RECORD_NOT_EXISTS("i18n_alert_fail_recordNotExists", "记录不存在，编辑失败！"), // 记录不存在，编辑失败！
    ;

    @Override
    public String i18nKey() {
        return i18nKey;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }

    /**
     * Both fields are final and set only by the constructor, so each constant's key and fallback
     * never change.
     */
    private final String i18nKey;
    private final String defaultValue;


    I18nRecordOperaEnum(String i18nKey, String defaultValue){
        this.i18nKey = i18nKey;
        this.defaultValue = defaultValue;
    }
}
