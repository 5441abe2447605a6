package com.selbelor.modules.integrated.rpc.service;

import com.selbelor.modules.integrated.entity.IntegratedSerachCondition;
import com.alibaba.fastjson.JSONArray;
import com.selbelor.modules.finance.api.dto.PurchaseAddCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.finance.api.dto.PurchasePaymentApplyHeadDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseInvoiceDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;

/**
 * 单据联查：调用财务模块（对账、附加费、扣款、发票、付款申请单头）
 */
public interface IntegratedInvokeFinanceRpcService {

    /**
     * Every get has an update taking the same DTO type, for the same kind of document.
     */
    PurchaseReconciliationDTO getReconciliationHeadById(String id);

    void updateReconciliationHeadById(PurchaseReconciliationDTO purchaseReconciliation);

    PurchaseAddCostDTO getAddCostHeadById(String id);

    void updateAddCostHeadById(PurchaseAddCostDTO purchaseAddCost);

    PurchaseDeductCostDTO getDeductCostHeadById(String id);

    void updateDeductCostHeadById(PurchaseDeductCostDTO purchaseDeductCost);

    /**
     * Invoice and reconciliation use DTOs from the reconciliation module. The other methods use
     * finance DTOs.
     */
    PurchaseInvoiceDTO getInvoiceById(String id);

    void updateInvoiceById(PurchaseInvoiceDTO purchaseInvoice);

    PurchasePaymentApplyHeadDTO getPaymentApplyHeadById(String id);

    void updatePaymentApplyHeadById(PurchasePaymentApplyHeadDTO purchasePaymentApplyHead);

    /**
     * 按协同单据查询条件查询本模块的单据（JSON 数组，每条含 id，可含 documentId）
     */
    JSONArray getFinanceDataByIntegraSerach(IntegratedSerachCondition integratedSerachCondition);
}
