/*
 * Holds the tender flags (check type, process type and current step) and a subpackage for each
 * thread in TransmittableThreadLocal fields, so tasks handed to TTL-wrapped executors also see
 * values set on the submitting thread. Setters overwrite the current value, getters return null
 * when nothing is set, and clear removes all four.
 */
package com.selbelor.modules.tender.common.interceptor;

import com.alibaba.ttl.TransmittableThreadLocal;
import com.selbelor.modules.tender.project.entity.PurchaseTenderProjectSubpackageInfo;

/**
 * 统一注入需要的上下文
 *
 */
public class TenderFlagInjectionContext {

    /**
     * 投标方式 预审后审
     * {@link com.selbelor.modules.tender.project.enumerate.SubpackageInfoCheckTypeEnum}
     */
    private static TransmittableThreadLocal<String> tenderCheckType = new TransmittableThreadLocal<>();


    /**
     * 处理方式传递 两阶段 OR 单阶段
     * {@link com.selbelor.modules.tender.project.enumerate.SubpackageInfoProcessTypeEnum}
     */
    private static TransmittableThreadLocal<String> tenderProcessType = new TransmittableThreadLocal<>();


    /**
     * 当前投标步骤，如果是两阶段下的状态
     * {@link com.selbelor.modules.tender.project.enumerate.SubpackageInfoCurrentStepEnum}
     */
    private static TransmittableThreadLocal<String> tenderCurrentStep = new TransmittableThreadLocal<>();

    /**
     * Subpackage slot; setFlagInjectionContext leaves it untouched, so only setSubpackageInfo or
     * clear change it.
     */
    private static TransmittableThreadLocal<PurchaseTenderProjectSubpackageInfo> subpackageInfoContext = new TransmittableThreadLocal<>();

    public static void setTenderCheckType(String checkType) {
        tenderCheckType.set(checkType);
    }

    public static String getTenderCheckType() {
        return tenderCheckType.get();
    }


    public static void setTenderProcessType(String processType) {
        tenderProcessType.set(processType);
    }

    public static String getTenderProcessType() {
        return tenderProcessType.get();
    }

    /**
     * The parameter shadows the field, which is why the field is referenced through the class
     * name.
     */
    public static void setTenderCurrentStep(String tenderCurrentStep) {
         TenderFlagInjectionContext.tenderCurrentStep.set(tenderCurrentStep);
    }

    public static String getTenderCurrentStep() {
        return tenderCurrentStep.get();
    }

    public static PurchaseTenderProjectSubpackageInfo getSubpackageInfo() {
        return subpackageInfoContext.get();
    }

    public static void setSubpackageInfo(PurchaseTenderProjectSubpackageInfo subpackageInfo) {
        subpackageInfoContext.set(subpackageInfo);
    }

    /**
     * Removes the values rather than setting them to null, so a pooled thread keeps nothing from
     * earlier work; call it once the work that uses the context is done.
     */
    public static void clear() {
        tenderCheckType.remove();
        tenderProcessType.remove();
        tenderCurrentStep.remove();
        subpackageInfoContext.remove();
    }
}
