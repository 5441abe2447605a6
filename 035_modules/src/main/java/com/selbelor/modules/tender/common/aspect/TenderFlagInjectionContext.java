/*
 * Keeps three string flags (check type, process type and current step) in static ThreadLocals, so
 * each thread sees only the values it set itself. Code on that thread can read them without
 * passing them as arguments.
 */
package com.selbelor.modules.tender.common.aspect;

public class TenderFlagInjectionContext {

    private static ThreadLocal<String> tenderCheckType = new ThreadLocal<>();

    private static ThreadLocal<String> tenderProcessType = new ThreadLocal<>();

    private static ThreadLocal<String> tenderCurrentStep = new ThreadLocal<>();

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

    public static void setTenderCurrentStep(String tenderCurrentStep) {
        TenderFlagInjectionContext.tenderCurrentStep.set(tenderCurrentStep);
    }

    public static String getTenderCurrentStep() {
        return TenderFlagInjectionContext.tenderCurrentStep.get();
    }

    /**
     * Uses remove rather than setting null, so a pooled thread reused for a later request starts
     * with no leftover flags.
     */
    public static void clear() {
        tenderCheckType.remove();
        tenderProcessType.remove();
        tenderCurrentStep.remove();
    }

}
