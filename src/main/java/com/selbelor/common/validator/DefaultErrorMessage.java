package com.selbelor.common.validator;

/**
 * 字段校验的默认提示信息（国际化key及中文默认值）
 */
public enum DefaultErrorMessage {

    /**
     * 长度或数值超出范围；{min}、{max} 由校验注解的属性填充
     */
    LIMIT("i18n_alert_srmFieldLimit", "超出限制，允许范围[{min}, {max}]"),

    /**
     * 字段长度超过最大值
     */
    FIELD_LENGTH_EXCEEDS_MAXIMUM("i18n_alert_srmFieldLengthExceedsMaximum", "字段长度超过最大值"),

    /**
     * 取值不在字典范围内
     */
    DICTIONARY_SCOPE_LIMITATION("i18n_alert_srmDictionaryScopeLimitation", "取值不在字典范围内"),

    /**
     * 取值不在枚举范围内
     */
    ENUM_RANGE_RESTRICTION("i18n_alert_srmEnumRangeRestriction", "取值不在枚举范围内"),

    /**
     * 数据类型不支持校验
     */
    TYPE_NOT_SUPPORTED("i18n_alert_srmTypeNotSupported", "数据类型不支持校验"),

    /**
     * 必填字段为空
     */
    NOT_EMPTY("i18n_alert_srmNotEmpty", "不能为空");

    /**
     * This key is passed to I18nUtil.translate together with value, the default Chinese text.
     */
    private final String i18Key;

    private final String value;

    /**
     * Braces in value, such as {min}, are filled from the constraint annotation's attributes when
     * the message is interpolated.
     */
    DefaultErrorMessage(String i18Key, String value) {
        this.i18Key = i18Key;
        this.value = value;
    }

    public String getI18Key() {
        return i18Key;
    }

    public String getValue() {
        return value;
    }
}
