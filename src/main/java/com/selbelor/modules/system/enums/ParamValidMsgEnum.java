/*
 * Error messages for password-policy settings that must not be negative (minimum length, change
 * interval, error lock), each pairing an i18n key with a default Chinese text.
 */
package com.selbelor.modules.system.enums;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

public enum ParamValidMsgEnum implements Ii18nEnum {

    I18N_PW_MIM_LENGTH("i18n_alert_fail_pwMinLenValueError", "密码长度数值应大于等于0！"),
    I18N_PW_MODIFY_INTERVAL("i18n_alert_fail_pwModifyIntervalError", "密码修改周期数值应大于等于0！"),
    I18N_PW_ERROR_LOCK("i18n_alert_fail_pwErrorLockValueError", "密码错误锁数值应大于等于0！"),
    /**
     * The lone semicolon ends the constant list so fields and constructor may follow.
     */
    ;

    private final String i18nKey;
    private final String defaultValue;

    ParamValidMsgEnum(String i18nKey, String defaultValue){
        this.i18nKey = i18nKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public String i18nKey() {
        return this.i18nKey;
    }

    @Override
    public String defaultValue() {
        return this.defaultValue;
    }
}
