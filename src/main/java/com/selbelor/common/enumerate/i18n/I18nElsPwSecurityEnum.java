/*
 * Messages for password-policy checks and for invalid policy settings, each a translation key plus
 * Chinese default text. ${0} and ${1} are filled in order from the String array that callers pass
 * next to the constant.
 */
package com.selbelor.common.enumerate.i18n;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

/**
 * @desc   : 密码安全配置的i18n枚举值
 **/
public enum I18nElsPwSecurityEnum implements Ii18nEnum {
    /**
     * PwVerifyUtil puts minLength in ${0}, so minLength 8 gives 密码长度不足，至少须8位！
     */
    I18N_MIN_LENGTH("i18n_alert_fail_pwTooShort","密码长度不足，至少须${0}位！"),
    I18N_MODIFY_INTERVAL("i18n_alert_fail_pwNeedModify","密码到期未更改，至少${0}个月修改一次！"),
    /**
     * Needs two values: ${0} is the failure count and ${1} the wait in minutes.
     */
    I18N_LOGIN_ERROR_LOCK("i18n_alert_fail_loginErrorLock","登录失败${0}次，请${1}分钟后重试！"),
    I18N_LOGIN_ERROR_LOCK_FOREVER("i18n_alert_fail_loginErrorLock_forever","登录失败${0}次，账号永久锁定，如要解封，请联系管理员！"),
    I18N_INCLUDE_NUM("i18n_alert_fail_pwNeedIncludeNum","密码须包含数字！"),
    I18N_INCLUDE_LOWER_CASE("i18n_alert_fail_pwNeedIncludeLowerCase","密码须包含小写字母！"),
    I18N_INCLUDE_UPPER_CASE("i18n_alert_fail_pwNeedIncludeUpperCase","密码须包含大写字母！"),
    I18N_INCLUDE_SYMBOL("i18n_alert_fail_pwNeedIncludeSpecStr", "密码须包含特殊字符！"),
    I18N_PW_MIM_LENGTH("i18n_alert_fail_pwMinLenValueError","密码长度数值应大于等于0！"),
    I18N_PW_MODIFY_INTERVAL("i18n_alert_fail_pwModifyIntervalError","密码修改周期数值应大于等于0！"),
    I18N_PW_ERROR_LOCK("i18n_alert_fail_pwErrorLockValueError","密码错误锁数值应大于等于0！"),
    /**
     * Used by PwComplexityVerifyEnum.of when a config key has no matching rule.
     */
    I18N_PW_COMPLEXITY_NOT_FOUND("i18n_alert_SrwoJOiNW_77547be7", "无该密码校验策略！"),
    ;
    private final String i18nKey;
    private final String defaultValue;

    I18nElsPwSecurityEnum(String i18nKey, String defaultValue) {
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
