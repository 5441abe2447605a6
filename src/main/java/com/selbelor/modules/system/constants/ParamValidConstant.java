/*
 * Holds keys that name I18nElsPwSecurityEnum constants for the password minimum length, modify
 * interval and error lock settings, written as the class name, "::", then the constant name.
 */
package com.selbelor.modules.system.constants;

/**
 * 参数校验常量
 */
public class ParamValidConstant {

    public final static String I18N_PW_MIM_LENGTH = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MIM_LENGTH";
    public final static String I18N_PW_MODIFY_INTERVAL = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_MODIFY_INTERVAL";
    public final static String I18N_PW_ERROR_LOCK = "com.selbelor.common.enumerate.i18n.I18nElsPwSecurityEnum::I18N_PW_ERROR_LOCK";

}
