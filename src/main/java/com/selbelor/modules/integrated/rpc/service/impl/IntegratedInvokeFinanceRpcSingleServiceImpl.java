package com.selbelor.modules.integrated.rpc.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SrmRpcUtil;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.FinanceByIntegratedApiService;
import com.selbelor.modules.finance.api.dto.PurchaseAddCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.finance.api.dto.PurchasePaymentApplyHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.selbelor.modules.integrated.rpc.service.IntegratedInvokeFinanceRpcService;
import com.selbelor.modules.reconciliation.api.dto.PurchaseInvoiceDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;

/**
 * The documents of the finance modules (reconciliations, additional and deducted costs, invoices,
 * payment applications) as the document trace reads, stamps and searches them, through the
 * finance module's FinanceByIntegratedApiService.
 */
@RpcService
public class IntegratedInvokeFinanceRpcSingleServiceImpl implements IntegratedInvokeFinanceRpcService {

    /**
     * Every method here looks up the FinanceByIntegratedApiService implementation through
     * SrmRpcUtil on each call. This class holds no reference to it and does no caching.
     */
    @Override
    public PurchaseReconciliationDTO getReconciliationHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).getReconciliationHeadById(id);
    }

    /**
     * The DTO goes to the finance module exactly as given. Because the method returns void, the
     * caller cannot tell whether any head was changed.
     */
    @Override
    public void updateReconciliationHeadById(PurchaseReconciliationDTO purchaseReconciliation) {
        SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).updateReconciliationHeadById(purchaseReconciliation);
    }

    @Override
    public PurchaseAddCostDTO getAddCostHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).getAddCostHeadById(id);
    }

    @Override
    public void updateAddCostHeadById(PurchaseAddCostDTO purchaseAddCost) {
        SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).updateAddCostHeadById(purchaseAddCost);
    }

    @Override
    public PurchaseDeductCostDTO getDeductCostHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).getDeductCostHeadById(id);
    }

    @Override
    public void updateDeductCostHeadById(PurchaseDeductCostDTO purchaseDeductCost) {
        SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).updateDeductCostHeadById(purchaseDeductCost);
    }

    /**
     * Invoices are read and written as a whole through getInvoiceById and updateInvoiceById. The
     * other finance documents are read and written only by their head.
     */
    @Override
    public PurchaseInvoiceDTO getInvoiceById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).getInvoiceById(id);
    }

    @Override
    public void updateInvoiceById(PurchaseInvoiceDTO purchaseInvoice) {
        SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).updateInvoiceById(purchaseInvoice);
    }

    @Override
    public PurchasePaymentApplyHeadDTO getPaymentApplyHeadById(String id) {
        return SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).getPaymentApplyHeadById(id);
    }

    @Override
    public void updatePaymentApplyHeadById(PurchasePaymentApplyHeadDTO purchasePaymentApplyHead) {
        SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).updatePaymentApplyHeadById(purchasePaymentApplyHead);
    }

    @Override
    public JSONArray getFinanceDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition) {
        // The search condition entity does not cross the module boundary. Its properties are
        // copied into an IntegratedSerachConditionDTO, and only that DTO is sent.
        return SrmRpcUtil.getExecuteServiceImpl(FinanceByIntegratedApiService.class).getFinanceDataByIntegraSerach(SysUtil.copyProperties(integratedSerachCondition, IntegratedSerachConditionDTO.class));
    }
}
