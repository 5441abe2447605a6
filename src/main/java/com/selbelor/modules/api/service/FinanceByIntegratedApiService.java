/*
 * Declares the finance data contract for an integration layer. For several document kinds it pairs
 * a single-id lookup that returns a JSONObject with a list-of-ids overload that returns a
 * JSONArray. It also pairs typed head getters with update methods that take the same DTO type, and
 * adds one condition-based search.
 */
package com.selbelor.modules.api.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.modules.finance.api.dto.PurchaseAddCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.finance.api.dto.PurchasePaymentApplyHeadDTO;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseInvoiceDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;

import java.util.List;

public interface FinanceByIntegratedApiService {

    JSONObject getReconciliationRequestDataById(String id);

    /**
     * This is the batch form of the lookup above, and its results come back as one JSONArray
     * rather than a map keyed by id.
     */
    JSONArray getReconciliationRequestDataById(List<String> ids);

    JSONObject getPerformanceReconciliationById(String id);

    JSONArray getPerformanceReconciliationById(List<String> ids);

    JSONObject getInvoiceRequestDataById(String id);

    JSONArray getInvoiceRequestDataById(List<String> ids);

    JSONObject getAddCostRequestDataById(String id);

    JSONArray getAddCostRequestDataById(List<String> ids);

    JSONObject getPaymentApplyRequestDataById(String id);

    JSONArray getPaymentApplyRequestDataById(List<String> ids);

    PurchaseReconciliationDTO getReconciliationHeadById(String id);

    PurchaseAddCostDTO getAddCostHeadById(String id);

    PurchaseInvoiceDTO getInvoiceById(String id);

    PurchaseDeductCostDTO getDeductCostHeadById(String id);

    PurchasePaymentApplyHeadDTO getPaymentApplyHeadById(String id);

    /**
     * Takes the same DTO type that getReconciliationHeadById returns and has no separate id
     * argument, so a read-then-update round trip stays within one type.
     */
    void updateReconciliationHeadById(PurchaseReconciliationDTO purchaseReconciliationDTO);

    void updateAddCostHeadById(PurchaseAddCostDTO purchaseAddCostDTO);

    void updateInvoiceById(PurchaseInvoiceDTO purchaseInvoiceDTO);

    void updateDeductCostHeadById(PurchaseDeductCostDTO purchaseDeductCostDTO);

    void updatePaymentApplyHeadById(PurchasePaymentApplyHeadDTO purchasePaymentApplyHeadDTO);

    /**
     * Unlike the id lookups, this search has no single-object variant and is declared to return a
     * JSONArray.
     */
    JSONArray getFinanceDataByIntegraSerach(IntegratedSerachConditionDTO conditionDTO);
}
