/*
 * Declares five void calls, each taking an AnnualPlanDTO, which their comments tie to supplier
 * stages such as register submit and check completion; contractAffirm has no comment.
 */
package com.selbelor.modules.supplierAnnual.api;

public interface AnnualPlanHeadRpcService {
    /**
     * 供应商注册后提交时触发
     */
    void supplierRegisterSubmit(AnnualPlanDTO annualPlan);


    /**
     * 定调价格检查结束
     */
    void costInspectFinish(AnnualPlanDTO annualPlan);


    /**
     * 供应商样件和技术资料全部情况完成时触发
     */
    void sampleInspectFinish(AnnualPlanDTO annualPlan);

    /**
     * 样件风险检查通过时触发
     */
    void supplierTurnQualified(AnnualPlanDTO annualPlan);

    void contractAffirm(AnnualPlanDTO annualPlan);
}
