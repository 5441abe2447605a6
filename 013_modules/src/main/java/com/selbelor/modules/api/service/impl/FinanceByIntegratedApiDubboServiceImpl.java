/*
 * Exposes purchase-finance records (reconciliations, performance reconciliations, invoices, added
 * costs, deducted costs and payment applications) as a remote service, in three groups of
 * operations. Request-data lookups pass one id or a list of ids straight to the matching finance
 * or reconciliation service, which returns JSON. Head reads and updates convert between entities
 * and DTOs with SysUtil.copyProperties around getById and updateById. A final method hands a
 * search condition to the integration data service. The class holds no state of its own beyond the
 * injected services, and @Lazy delays creating the Spring bean until it is first needed.
 */
package com.selbelor.modules.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.aspect.annotation.RpcService;
import com.selbelor.common.util.SysUtil;
import com.selbelor.modules.api.service.FinanceByIntegratedApiService;
import com.selbelor.modules.finance.api.dto.PurchaseAddCostDTO;
import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.finance.api.dto.PurchasePaymentApplyHeadDTO;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchasePaymentApplyHead;
import com.selbelor.modules.finance.service.PurchaseAddCostService;
import com.selbelor.modules.finance.service.PurchaseDeductCostService;
import com.selbelor.modules.finance.service.PurchasePaymentApplyHeadService;
import com.selbelor.modules.integrate.service.IntegrateInvokeFinaceDataService;
import com.selbelor.modules.integrated.api.dto.IntegratedSerachConditionDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseInvoiceDTO;
import com.selbelor.modules.reconciliation.api.dto.PurchaseReconciliationDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.service.PurchaseInvoiceService;
import com.selbelor.modules.reconciliation.service.PurchasePerformanceReconciliationService;
import com.selbelor.modules.reconciliation.service.PurchaseReconciliationService;

import java.util.List;

import org.springframework.beans.factory.annotation.Autowired;
import org.springframework.context.annotation.Lazy;

/**
 * 对账、发票、扣款、付款申请的API服务类
 *
 */
@RpcService
@Lazy
public class FinanceByIntegratedApiDubboServiceImpl implements FinanceByIntegratedApiService {
    /**
     * Serves both the reconciliation request-data lookups and the reconciliation head read and
     * update, so changes to it affect two groups of callers.
     */
    @Autowired
    private PurchaseReconciliationService purchaseReconciliationService;
    @Autowired
    private PurchaseAddCostService purchaseAddCostService;
    /**
     * Used only by getDeductCostHeadById and updateDeductCostHeadById; this class has no
     * request-data lookup for deducted costs.
     */
    @Autowired
    private PurchaseDeductCostService purchaseDeductCostService;
    @Autowired
    private PurchaseInvoiceService purchaseInvoiceService;
    @Autowired
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;
    /**
     * Reached only through the two performance reconciliation request-data lookups; no DTO head
     * read or update in this class goes through it.
     */
    @Autowired
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    /**
     * Used solely by getFinanceDataByIntegraSerach.
     */
    @Autowired
    private IntegrateInvokeFinaceDataService integrateInvokeFinaceDataService;

    /**
     * Each single-id method here returns a JSONObject, and its overload with the same name takes a
     * list of ids and returns a JSONArray. Both pass their argument on unchanged, so the JSON
     * layout and the result for an unknown or empty id are decided by the delegated service.
     */
    @Override
    public JSONObject getReconciliationRequestDataById(String id) {
        return this.purchaseReconciliationService.getRequestDataById(id);
    }

    @Override
    public JSONArray getReconciliationRequestDataById(List<String> ids) {
        return this.purchaseReconciliationService.getRequestDataById(ids);
    }

    @Override
    public JSONObject getPerformanceReconciliationById(String id) {
        return this.purchasePerformanceReconciliationService.getRequestDataById(id);
    }

    @Override
    public JSONArray getPerformanceReconciliationById(List<String> ids) {
        return this.purchasePerformanceReconciliationService.getRequestDataById(ids);
    }

    @Override
    public JSONObject getInvoiceRequestDataById(String id) {
        return this.purchaseInvoiceService.getRequestDataById(id);
    }

    @Override
    public JSONArray getInvoiceRequestDataById(List<String> ids) {
        return this.purchaseInvoiceService.getRequestDataById(ids);
    }

    @Override
    public JSONObject getAddCostRequestDataById(String id) {
        return this.purchaseAddCostService.getRequestDataById(id);
    }

    @Override
    public JSONArray getAddCostRequestDataById(List<String> ids) {
        return this.purchaseAddCostService.getRequestDataById(ids);
    }

    @Override
    public JSONObject getPaymentApplyRequestDataById(String id) {
        return this.purchasePaymentApplyHeadService.getRequestDataById(id);
    }

    @Override
    public JSONArray getPaymentApplyRequestDataById(List<String> ids) {
        return this.purchasePaymentApplyHeadService.getRequestDataById(ids);
    }

    /**
     * Loads the entity with getById and copies its properties into a new DTO. What comes back when
     * the id matches no record depends on what getById returns and how copyProperties treats it.
     */
    @Override
    public PurchaseReconciliationDTO getReconciliationHeadById(String id) {
        PurchaseReconciliationDTO purchaseReconciliationDTO = SysUtil.copyProperties(purchaseReconciliationService.getById(id), PurchaseReconciliationDTO.class);
        return purchaseReconciliationDTO;
    }

    @Override
    public PurchaseAddCostDTO getAddCostHeadById(String id) {
        PurchaseAddCostDTO purchaseAddCostDTO = SysUtil.copyProperties(purchaseAddCostService.getById(id), PurchaseAddCostDTO.class);
        return purchaseAddCostDTO;
    }

    @Override
    public PurchaseInvoiceDTO getInvoiceById(String id) {
        PurchaseInvoiceDTO purchaseInvoiceDTO = SysUtil.copyProperties(purchaseInvoiceService.getById(id), PurchaseInvoiceDTO.class);
        return purchaseInvoiceDTO;
    }

    @Override
    public PurchaseDeductCostDTO getDeductCostHeadById(String id) {
        PurchaseDeductCostDTO purchaseDeductCostDTO = SysUtil.copyProperties(purchaseDeductCostService.getById(id), PurchaseDeductCostDTO.class);
        return purchaseDeductCostDTO;
    }

    /**
     * Same read-then-copy pattern as the other head reads, applied to the payment application
     * head.
     */
    @Override
    public PurchasePaymentApplyHeadDTO getPaymentApplyHeadById(String id) {
        PurchasePaymentApplyHeadDTO purchasePaymentApplyHeadDTO = SysUtil.copyProperties(purchasePaymentApplyHeadService.getById(id), PurchasePaymentApplyHeadDTO.class);
        return purchasePaymentApplyHeadDTO;
    }

    /**
     * Works in the opposite direction to the head reads: the DTO is copied into a new entity and
     * only that copy reaches updateById. Anything the service needs to find and change the record
     * must therefore come across from the DTO's properties.
     */
    @Override
    public void updateReconciliationHeadById(PurchaseReconciliationDTO purchaseReconciliationDTO) {
        purchaseReconciliationService.updateById(SysUtil.copyProperties(purchaseReconciliationDTO, PurchaseReconciliation.class));
    }

    @Override
    public void updateAddCostHeadById(PurchaseAddCostDTO addCostDTO) {
        purchaseAddCostService.updateById(SysUtil.copyProperties(addCostDTO, PurchaseAddCost.class));
    }

    @Override
    public void updateInvoiceById(PurchaseInvoiceDTO purchaseInvoiceDTO) {
        purchaseInvoiceService.updateById(SysUtil.copyProperties(purchaseInvoiceDTO, PurchaseInvoice.class));
    }

    @Override
    public void updateDeductCostHeadById(PurchaseDeductCostDTO purchaseDeductCostDTO) {
        // Same copy-then-update pattern, applied to the deducted-cost head; the deduct-cost
        // service has no request-data counterpart here.
        purchaseDeductCostService.updateById(SysUtil.copyProperties(purchaseDeductCostDTO, PurchaseDeductCost.class));

    }

    @Override
    public void updatePaymentApplyHeadById(PurchasePaymentApplyHeadDTO purchasePaymentApplyHeadDTO) {
        purchasePaymentApplyHeadService.updateById(SysUtil.copyProperties(purchasePaymentApplyHeadDTO, PurchasePaymentApplyHead.class));
    }

    /**
     * Passes the search condition through unchanged; filtering and the assembly of the JSONArray
     * happen in integrateInvokeFinaceDataService.listFinaceData.
     */
    @Override
    public JSONArray getFinanceDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachCondition) {
        return integrateInvokeFinaceDataService.listFinaceData(integratedSerachCondition);
    }
}
