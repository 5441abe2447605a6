package com.selbelor.modules.searchSourceConfig.enums;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

/**
 * Messages of the sourcing configuration (which sourcing methods and amount thresholds a
 * purchasing organisation allows per material category).
 */
public enum I18nSearSourEnum implements Ii18nEnum {
    /**
     * ${0}, ${1} are placeholders for the message arguments, filled in argument order.
     */
    SAVE_SEAR_SOUR_NO_CONFIG("i18n_alert_searSour_cateNoConfig", "物料分类[${0}]只允许以下寻源方式：${1}"),
    SAVE_SEAR_SOUR_ALL_NO_CONFIG("i18n_alert_searSour_allNoConfig", "只允许以下寻源方式：${0}"),
    MATERIAL_TYPE_CONFIG_REPEAT("i18n_alert_searSour_cateRepeat", "物料分类[${0}]重复配置"),
    /**
     * Only one configuration row may have a blank category.
     */
    MATERIAL_TYPE_NULL_ONLY_ONE("i18n_alert_searSour_blankCateOnlyOne", "物料分类为空的配置只能有一行"),
    /**
     * A blank-category row applies to the whole document, so it must count the total.
     */
    MATERIAL_TYPE_NULL_ALL("i18n_alert_searSour_blankCateTotal", "物料分类为空的配置，统计方式须为总金额"),
    MATERIAL_TYPE_NOT_NULL_ALL("i18n_alert_searSour_cateByCate", "物料分类不为空的配置，统计方式须为按分类"),
    ORG_CODE_RECODE_EXIST("i18n_alert_searSour_orgExist", "该采购组织已有寻源配置"),
    /**
     * The disable and enable messages each cover two cases: a missing record, or a record in the
     * wrong status.
     */
    RECORD_NULL_NOT_DISABLE("i18n_alert_searSour_notDisable", "记录不存在或未启用，不能禁用"),
    RECORD_NULL_NOT_ENABLE("i18n_alert_searSour_notEnable", "记录不存在或已启用，不能启用"),
    STATUS_ENABLE_NOT_OPER("i18n_alert_searSour_enabled", "已启用的配置不能操作");

    private final String i18nKey;

    private final String defaultValue;

    I18nSearSourEnum(String i18nKey, String defaultValue) {
        this.i18nKey = i18nKey;
        this.defaultValue = defaultValue;
    }

    @Override
    public String i18nKey() {
        return i18nKey;
    }

    @Override
    public String defaultValue() {
        return defaultValue;
    }
}
