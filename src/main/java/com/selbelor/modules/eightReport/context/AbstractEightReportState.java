package com.selbelor.modules.eightReport.context;

import com.baomidou.mybatisplus.core.mapper.BaseMapper;
import com.selbelor.common.exception.ELSBootException;
import com.selbelor.common.system.base.entity.BaseEntity;
import com.selbelor.common.system.base.service.impl.BaseServiceImpl;
import com.selbelor.common.util.I18nUtil;
import com.selbelor.modules.eightReport.vo.PurchaseEightDisciplinesZeroVO;

/**
 * 8D 报告的一个步骤（D2~D8）：先校验本步骤数据，再按采购方或供应方执行本步骤并流转到下一步骤。
 * 上下文里的单据是 PurchaseEightDisciplinesZeroVO 时走采购方，否则走供应方。
 */
public abstract class AbstractEightReportState<M extends BaseMapper<T>, T extends BaseEntity> extends BaseServiceImpl<M, T> {

    /** 当前步骤 */
    private final String currentStep;

    /**
     * The step name appears in the incomplete-data error.
     */
    protected AbstractEightReportState(String currentStep) {
        this.currentStep = currentStep;
    }

    public String getCurrentStep() {
        return currentStep;
    }

    /**
     * 执行当前步骤；本步骤必填数据不完整时不流转。
     */
    public void handle(EightReportStateContext eightReportStateContext) {
        // instanceof is false for null, so a context without a document takes the sale path.
        boolean purchase = eightReportStateContext.getPurchaseEightDisciplinesZeroVO() instanceof PurchaseEightDisciplinesZeroVO;
        Boolean checked = purchase ? checkPurchaseStepData(eightReportStateContext) : checkSaleStepData(eightReportStateContext);
        // A null check result counts as incomplete, the same as false, and the step is not run.
        if (!Boolean.TRUE.equals(checked)) {
            throw new ELSBootException(I18nUtil.translate("", currentStep + "步骤数据不完整，请填写后再提交"));
        }
        if (purchase) {
            doPurchaseEightReportStateStep(eightReportStateContext);
        } else {
            doSaleEightReportStateStep(eightReportStateContext);
        }
    }

    /** 采购方本步骤数据是否完整 */
    protected abstract Boolean checkPurchaseStepData(EightReportStateContext eightReportStateContext);

    /** 供应方本步骤数据是否完整 */
    protected abstract Boolean checkSaleStepData(EightReportStateContext eightReportStateContext);

    /** 采购方执行本步骤 */
    protected abstract void doPurchaseEightReportStateStep(EightReportStateContext eightReportStateContext);

    /** 供应方执行本步骤 */
    protected abstract void doSaleEightReportStateStep(EightReportStateContext eightReportStateContext);
}
