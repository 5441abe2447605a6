package com.selbelor.common.enumerate;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

/**
 * 使用次数、数量超出会员套餐限制时的提示
 */
public enum ApiLimitErrorEnum implements Ii18nEnum {

    /** 次数或数量已达上限 */
    NUM_LIMIT_MESSAGE("i18n_alert_apiNumLimit", "已达到当前套餐的使用上限，请升级套餐"),
    /** 子账号数量已达上限 */
    USER_NUM_LIMIT_MESSAGE("i18n_alert_apiUserNumLimit", "子账号数量已达到当前套餐的上限，请升级套餐");

    private final String i18nKey;
    private final String defaultValue;

    ApiLimitErrorEnum(String i18nKey, String defaultValue) {
        this.i18nKey = i18nKey;
        this.defaultValue = defaultValue;
    }

    /**
     * The key and the default text are returned as declared; neither is null for the constants
     * here.
     */
    @Override
    public String i18nKey() {
        return i18nKey;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }
}
