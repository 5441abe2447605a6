/*
 * Pairs each mass-production failure alert with a lookup key and a Chinese fallback text, exposed
 * through the Ii18nEnum accessors i18nKey and defaultValue. Callers pick a constant and let the
 * i18n layer resolve the key, falling back to the stored text.
 */
package com.selbelor.modules.massProduction.enums;

import com.selbelor.common.enumerate.i18n.base.Ii18nEnum;

public enum I18nMassProdMsgEnum implements Ii18nEnum {
    MASS_PROD_NOT_SEND_TO_SALE("i18n_alert_fail_massProdNotSendToSale", "量产批准单无需发送供应商，不可操作！"),
    MASS_PROD_HAS_COMMIT_APPROVE("i18n_alert_fail_massProdHasCommitApprove", "量产批准单已提交审批，不可操作！"),
    MASS_PROD_RECORD_NOT_EXIST("i18n_alert_fail_recordNotExist", "该单据已不存在，操作失败！"),
    MASS_PROD_DOC_STATUS_NO_NEW("i18n_alert_fail_docStatusNoNew", "非新建或待审批状态，不可操作！"),
    STARTTIME_GT_ENDTIME("i18n_alert_fail_starttimeGtEndtime", "货源有效开始时间需小于结束时间！"),
    SALE_MASS_PROD_IS_NULL("i18n_alert_fail_saleMassProdIsNull", "供应商量产批准单不存在，提交失败！"),
    MASS_PROD_DOC_STATUS_NO_WAIT_CONFIRM("i18n_alert_fail_docStatusNoWitConfirm", "量产批准单非待确认状态，不可操作！"),
    MASS_PROD_NEED_PPAP("i18n_alert_fail_needPpap", "需供应商上传PPAP资料，请填写PPAP行！"),
    MASS_PROD_NEED_SALE("i18n_alert_fail_needSale", "需供应商上传PPAP资料，请选择供应商！"),
    MASS_PROD_AUDI_STATUS_NOT_NULL("i18n_alert_fail_audiStatusNotNull", "已确认审批中，不可操作！"),
    /**
     * Unlike the other entries, this fallback text carries the positional placeholders ${0} and
     * ${1}, so whoever raises it has two values to supply.
     */
    MASS_PROD_NEED_PPAP_FILE("i18n_alert_fail_needPpapFile", "第${0}行，${1}, 未上传对应文件！"),
    MASS_PROD_HAS_UPLOAD_PPAP("i18n_alert_fail_uploadPpap", "供应商已确认上传文件，不可操作！"),


    /**
     * The lone semicolon closes the constant list so that fields and a constructor can follow.
     * Java accepts the trailing comma after the last constant.
     */
    ;
    private final String i18nKey;
    private final String defaultValue;
    /**
     * Both strings are stored exactly as given, with no null or blank check.
     */
    I18nMassProdMsgEnum(String i18nKey, String defaultValue) {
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
