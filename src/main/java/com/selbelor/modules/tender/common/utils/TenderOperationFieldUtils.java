/*
 * Reads and writes named properties on arbitrary objects through TenderBaseCommonUtils, and picks
 * a subpackage status code from the tender flags held in TenderFlagInjectionContext. The getters
 * cast whatever value the lookup yields, so a property holding another type fails with
 * ClassCastException rather than returning null. Every status method reads the check type, process
 * type and current step from that context, so those flags have to be set there before any of them
 * is called. The open, decrypted and end-bid variants write the chosen code into the object's
 * status property, while the evaluation variants return it to the caller instead.
 */
package com.selbelor.modules.tender.common.utils;

import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.tender.common.interceptor.TenderFlagInjectionContext;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum;
import com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum;
import com.selbelor.modules.tender.project.enumerate.TenderProjectSubpackageStatusEnum;

import java.util.Date;

/**
 * @Description: 操作列表数据字段处理工具类
 */
public final class TenderOperationFieldUtils {
    // 开标状态 openBidStatus
    private static final String OPEN_BID_STATUS = "openBidStatus";

    // status
    private static final String SUBPACKAGE_STATUS = "status";
    // announceOpenBidTime
    private static final String ANNOUNCE_OPEN_BID_TIME = "announceOpenBidTime";
    /**
     * Private constructor: the class holds only static helpers and is not meant to be
     * instantiated.
     */
    private TenderOperationFieldUtils(){}

    /**
     * 获取对象开标状态字段值
     * @return
     */
    public static String getOpenBidStatus(Object object){
        // Looks the property up with the flag true; a null result is returned as null, and
        // anything else is cast to String.
        Object value = TenderBaseCommonUtils.getFieldValue(object, OPEN_BID_STATUS, true);
        if(null == value){
            return null;
        }
        return (String) value;
    }

    /**
     * 获给对象开标状态字段设置值
     * @param newValue
     */
    public static void setOpenBidStatus(Object object, Object newValue){
        // The value is passed as Object, so no type check is made here before delegating.
        TenderBaseCommonUtils.setFieldValue(object, OPEN_BID_STATUS, newValue, true);
    }

    /**
     * 获给对象公告开标时间字段设置值
     * @param object
     * @param newValue
     */
    public static void setAnnounceOpenBidTime(Object object, Object newValue){
        TenderBaseCommonUtils.setFieldValue(object, ANNOUNCE_OPEN_BID_TIME, newValue, true);
    }

    /**
     * Counterpart of setAnnounceOpenBidTime: null when the lookup yields null, otherwise the value
     * cast to java.util.Date.
     */
    public static Date getAnnounceOpenBidTime(Object object){
        Object value = TenderBaseCommonUtils.getFieldValue(object, ANNOUNCE_OPEN_BID_TIME, true);
        if(null == value){
            return null;
        }
        return (Date) value;
    }

    /**
     * 获取对象字段 字符串类型值
     * @param object
     * @param fileName
     * @return
     */
    public static String getFieldStringValue(Object object, String fileName){
        // Generic form of getOpenBidStatus: the caller names the property, and the result is null
        // or the value cast to String.
        Object value = TenderBaseCommonUtils.getFieldValue(object, fileName, true);
        if(null == value){
            return null;
        }
        return (String) value;
    }

    /**
     * 获取对象字段 日期类型值
     * @param object
     * @param fileName
     * @return
     */
    public static Date getFieldDateValue(Object object, String fileName){
        // Generic form of getAnnounceOpenBidTime: null or the named property's value cast to Date.
        Object value = TenderBaseCommonUtils.getFieldValue(object, fileName, true);
        if(null == value){
            return null;
        }
        return (Date) value;
    }

    /**
     * 设置对象字段值
     * @param object
     * @param value
     * @param fileName
     */
    public static void setFieldValue(Object object, Object value, String fileName){
        // Argument order differs from TenderBaseCommonUtils.setFieldValue: here the value comes
        // before the property name, so the two are swapped when delegating.
        TenderBaseCommonUtils.setFieldValue(object, fileName, value, true);
    }

    /**
     * 确定分包状态值（开标、解密）
     * @param object
     */
    public static void setOpenBidSubpackageStatus(Object object){
        // The three context flags select one of four decrypting statuses, and branch order matters
        // because PRE_TRIAL is tested first and ignores process type and step.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        Integer subpackageStatus = null;
        // 标段资审
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            // Pre-qualification: neither process type nor current step is consulted.
            subpackageStatus = TenderProjectSubpackageStatusEnum.PRE_DECRYPTING.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(tenderProcessType)){
            // Post-qualification with a one-step process: the current step is not consulted.
            subpackageStatus = TenderProjectSubpackageStatusEnum.DECRYPTING.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep)){
            // A two-step process also needs the step, e.g. POST_TRIAL, TWO_STEP, FIRST_STEP gives
            // FIRST_STEP_DECRYPTING, while SECOND_STEP fails this test and reaches the next
            // branch, giving RESULT_DECRYPTING.
            subpackageStatus = TenderProjectSubpackageStatusEnum.FIRST_STEP_DECRYPTING.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.RESULT_DECRYPTING.getValue();
        }

        // 标段状态为空不走下面反写开标状态，直接抛出异常提示
        if(null == subpackageStatus){
            // Reached when no branch matched, e.g. a null or unknown check type, POST_TRIAL with
            // an unknown process type, or TWO_STEP with a step other than FIRST_STEP or
            // SECOND_STEP; the object is not written in that case.
            throw new ELSBootException(I18nUtil.translate("i18n_field_zszERLVW_6af16ecf", "分包状态值为空！"));
        }

        // Written with the flag false, unlike the property accessors above, which pass true; the
        // stored value is the Integer status code.
        TenderBaseCommonUtils.setFieldValue(object, SUBPACKAGE_STATUS, subpackageStatus, false);
    }

    /**
     * 确定分包状态值（已开标、已解密）
     * @param object
     */
    public static void setDecryptedSubpackageStatus(Object object){
        // Same decision table as setOpenBidSubpackageStatus, mapped to the decrypted statuses; an
        // unmatched combination throws before anything is written.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        Integer subpackageStatus = null;
        // 标段资审
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            subpackageStatus = TenderProjectSubpackageStatusEnum.PRE_DECRYPTED.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(tenderProcessType)){
            // One-step post-qualification, independent of the current step.
            subpackageStatus = TenderProjectSubpackageStatusEnum.DECRYPTED.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.FIRST_STEP_DECRYPTED.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.RESULT_DECRYPTED.getValue();
        }

        // 标段状态为空不走下面反写开标状态，直接抛出异常提示
        if(null == subpackageStatus){
            throw new ELSBootException(I18nUtil.translate("i18n_field_zszERLVW_6af16ecf", "分包状态值为空！"));
        }

        TenderBaseCommonUtils.setFieldValue(object, SUBPACKAGE_STATUS, subpackageStatus, false);
    }

    /**
     * 确定分包状态值（开标结束）
     * @param object
     */
    public static void setEndBidSubpackageStatus(Object object){
        // Same decision table again, mapped to the end-of-opening statuses, e.g. POST_TRIAL with
        // TWO_STEP and SECOND_STEP yields RESULT_END_OPEN_BID.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        Integer subpackageStatus = null;
        // 标段资审
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            subpackageStatus = TenderProjectSubpackageStatusEnum.PRE_END_OPEN_BID.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(tenderProcessType)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.END_OPEN_BID.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.FIRST_STEP_END_OPEN_BID.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.RESULT_END_OPEN_BID.getValue();
        }

        // 标段状态为空不走下面反写开标状态，直接抛出异常提示
        if(null == subpackageStatus){
            // Same message key and fallback text as the other status methods, so callers cannot
            // tell from the message which stage failed.
            throw new ELSBootException(I18nUtil.translate("i18n_field_zszERLVW_6af16ecf", "分包状态值为空！"));
        }

        TenderBaseCommonUtils.setFieldValue(object, SUBPACKAGE_STATUS, subpackageStatus, false);
    }

    /**
     * 获取包状态（评标中）
     */
    public static Integer getEvaBiddingSubpackageStatus(){
        // Uses the same four-branch table but returns the code instead of writing it, leaving
        // storage to the caller, e.g. PRE_TRIAL gives PRE_UNDER_EVALUATION whatever the process
        // type.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        Integer subpackageStatus = null;
        // 标段资审
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            subpackageStatus = TenderProjectSubpackageStatusEnum.PRE_UNDER_EVALUATION.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(tenderProcessType)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.UNDER_EVALUATION.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.FIRST_STEP_UNDER_EVALUATION.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.RESULT_UNDER_EVALUATION.getValue();
        }

        // 标段状态为空不走下面反写开标状态，直接抛出异常提示
        if(null == subpackageStatus){
            throw new ELSBootException(I18nUtil.translate("i18n_field_zszERLVW_6af16ecf", "分包状态值为空！"));
        }

        return subpackageStatus;
    }

    /**
     * 获取包状态（评标结束）
     */
    public static Integer getEndEvaBidSubpackageStatus(){
        // Same table for the evaluation-ended statuses; an unmatched flag combination throws, so
        // callers never receive null from this method.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        Integer subpackageStatus = null;
        // 标段资审
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            subpackageStatus = TenderProjectSubpackageStatusEnum.PRE_BID_EVA_END.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.ONE_STEP.getValue().equals(tenderProcessType)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.BID_EVA_END.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.FIRST_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.FIRST_STEP_BID_EVA_END.getValue();
        } else if(SubpackageInfoCheckTypeEnum.POST_TRIAL.getValue().equals(tenderCheckType)
                && SubpackageInfoProcessTypeEnum.TWO_STEP.getValue().equals(tenderProcessType)
                && SubpackageInfoCurrentStepEnum.SECOND_STEP.getValue().equals(currentStep)){
            subpackageStatus = TenderProjectSubpackageStatusEnum.RESULT_BID_EVA_END.getValue();
        }

        // 标段状态为空不走下面反写开标状态，直接抛出异常提示
        if(null == subpackageStatus){
            throw new ELSBootException(I18nUtil.translate("i18n_field_zszERLVW_6af16ecf", "分包状态值为空！"));
        }

        return subpackageStatus;
    }

    /**
     * 获取包状态（评标终止）
     */
    public static Integer getTerminationEvaBidSubpackageStatus(){
        // Only the check type decides here: PRE_TRIAL maps to PRE_BID_EVA_TERMINATION and every
        // other value, including null or an unrecognised type, maps to BID_EVA_TERMINATION, so no
        // flag combination is rejected for lack of a branch.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        Integer subpackageStatus = null;
        // 标段资审
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            subpackageStatus = TenderProjectSubpackageStatusEnum.PRE_BID_EVA_TERMINATION.getValue();
        } else {
            subpackageStatus = TenderProjectSubpackageStatusEnum.BID_EVA_TERMINATION.getValue();
        }

        // 标段状态为空不走下面反写开标状态，直接抛出异常提示
        if(null == subpackageStatus){
            throw new ELSBootException(I18nUtil.translate("i18n_field_zszERLVW_6af16ecf", "分包状态值为空！"));
        }

        return subpackageStatus;
    }

    /**
     * 获取包状态（重新评标）
     */
    public static Integer getReEvaBidSubpackageStatus(){
        // Like the termination lookup, a two-way split on the check type alone: PRE_TRIAL gives
        // PRE_BID_RE_EVALUATION and anything else gives BID_RE_EVALUATION, with no one-step or
        // two-step distinction.
        String tenderCheckType = TenderFlagInjectionContext.getTenderCheckType();
        String tenderProcessType = TenderFlagInjectionContext.getTenderProcessType();
        String currentStep = TenderFlagInjectionContext.getTenderCurrentStep();
        Integer subpackageStatus = null;
        // 标段资审
        if(SubpackageInfoCheckTypeEnum.PRE_TRIAL.getValue().equals(tenderCheckType)) {
            subpackageStatus = TenderProjectSubpackageStatusEnum.PRE_BID_RE_EVALUATION.getValue();
        } else {
            subpackageStatus = TenderProjectSubpackageStatusEnum.BID_RE_EVALUATION.getValue();
        }

        // 标段状态为空不走下面反写开标状态，直接抛出异常提示
        if(null == subpackageStatus){
            throw new ELSBootException(I18nUtil.translate("i18n_field_zszERLVW_6af16ecf", "分包状态值为空！"));
        }

        return subpackageStatus;
    }

}
