/*
 * Connects finance and reconciliation data to the integration layer through one object in and one
 * object out per call. Each method passes its call to a single injected service and adds no logic
 * of its own. Request-data methods return the JSON that the target service builds, as a JSONObject
 * for one id or a JSONArray for a list of ids. Head getters load an entity by id and convert it to
 * its DTO, and update methods convert a DTO back to the entity before calling updateById. The
 * class keeps no state of its own beyond the injected services and needs no particular call order.
 */
package com.selbelor.modules.api.service.impl;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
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

import javax.annotation.Resource;

import org.springframework.context.annotation.Lazy;
import org.springframework.stereotype.Service;

/**
 * @desc 资金对接到集成，单进单出对接服务类
 */
@Service
public class FinanceByIntegratedApiSingleServiceImpl implements FinanceByIntegratedApiService {

    /**
     * 采购对账
     */
    @Resource
    private PurchaseReconciliationService purchaseReconciliationService;

    /**
     * 采购加项
     */
    @Resource
    private PurchaseAddCostService purchaseAddCostService;

    /**
     * 采购减项
     */
    @Resource
    private PurchaseDeductCostService purchaseDeductCostService;

    /**
     * 采购发票
     */
    @Resource
    private PurchaseInvoiceService purchaseInvoiceService;

    /**
     * 采购付款申请
     */
    @Lazy
    @Resource
    private PurchasePaymentApplyHeadService purchasePaymentApplyHeadService;

    /**
     * 采购履约对账服务
     */
    @Resource
    private PurchasePerformanceReconciliationService purchasePerformanceReconciliationService;
    
    /**
     * 集成对接服务
     */
    @Resource
    private IntegrateInvokeFinaceDataService integrateInvokeFinaceDataService;

    /**
     * Single-id overload: the fields and layout of the returned JSON come entirely from the
     * reconciliation service's getRequestDataById.
     */
    @Override
    public JSONObject getReconciliationRequestDataById(String id) {
        return purchaseReconciliationService.getRequestDataById(id);
    }

    /**
     * List overload that returns one JSONArray for all the ids; the reconciliation service decides
     * how it handles an empty list or ids it cannot find.
     */
    @Override
    public JSONArray getReconciliationRequestDataById(List<String> ids) {
        return purchaseReconciliationService.getRequestDataById(ids);
    }

    /**
     * Performance reconciliation has its own service but follows the same single-id and list
     * pattern as ordinary reconciliation.
     */
    @Override
    public JSONObject getPerformanceReconciliationById(String id) {
        return purchasePerformanceReconciliationService.getRequestDataById(id);
    }

    @Override
    public JSONArray getPerformanceReconciliationById(List<String> ids) {
        return purchasePerformanceReconciliationService.getRequestDataById(ids);
    }

    /**
     * Invoice request data is built by the invoice service, so any change to its JSON layout
     * belongs there.
     */
    @Override
    public JSONObject getInvoiceRequestDataById(String id) {
        return purchaseInvoiceService.getRequestDataById(id);
    }

    @Override
    public JSONArray getInvoiceRequestDataById(List<String> ids) {
        return purchaseInvoiceService.getRequestDataById(ids);
    }

    @Override
    public JSONObject getAddCostRequestDataById(String id) {
        return purchaseAddCostService.getRequestDataById(id);
    }

    @Override
    public JSONArray getAddCostRequestDataById(List<String> ids) {
        return purchaseAddCostService.getRequestDataById(ids);
    }

    @Override
    public JSONObject getPaymentApplyRequestDataById(String id) {
        return purchasePaymentApplyHeadService.getRequestDataById(id);
    }

    @Override
    public JSONArray getPaymentApplyRequestDataById(List<String> ids) {
        return purchasePaymentApplyHeadService.getRequestDataById(ids);
    }

    /**
     * Loads the entity by primary key and converts it to the DTO class with
     * SysUtil.copyProperties, so callers receive a DTO instead of the persistence entity.
     */
    @Override
    public PurchaseReconciliationDTO getReconciliationHeadById(String id) {
        return SysUtil.copyProperties(purchaseReconciliationService.getById(id), PurchaseReconciliationDTO.class);
    }

    @Override
    public PurchaseAddCostDTO getAddCostHeadById(String id) {
        return SysUtil.copyProperties(purchaseAddCostService.getById(id), PurchaseAddCostDTO.class);
    }

    @Override
    public PurchaseInvoiceDTO getInvoiceById(String id) {
        return SysUtil.copyProperties(purchaseInvoiceService.getById(id), PurchaseInvoiceDTO.class);
    }

    /**
     * Deduct-cost heads follow the same load-then-convert path as the other head getters.
     */
    @Override
    public PurchaseDeductCostDTO getDeductCostHeadById(String id) {
        return SysUtil.copyProperties(purchaseDeductCostService.getById(id), PurchaseDeductCostDTO.class);
    }

    @Override
    public PurchasePaymentApplyHeadDTO getPaymentApplyHeadById(String id) {
        return SysUtil.copyProperties(purchasePaymentApplyHeadService.getById(id), PurchasePaymentApplyHeadDTO.class);
    }

    /**
     * Works in the reverse direction: the DTO is converted to the entity, then passed to
     * updateById, so the row that changes is chosen by the id the DTO carries.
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
        purchaseDeductCostService.updateById(SysUtil.copyProperties(purchaseDeductCostDTO, PurchaseDeductCost.class));
    }

    /**
     * Goes through the same lazily resolved payment-apply service as the request-data methods
     * above.
     */
    @Override
    public void updatePaymentApplyHeadById(PurchasePaymentApplyHeadDTO purchasePaymentApplyHeadDTO) {
        purchasePaymentApplyHeadService.updateById(SysUtil.copyProperties(purchasePaymentApplyHeadDTO, PurchasePaymentApplyHead.class));
    }

	/**
	 * Searches go to the integration data service instead of the finance services, and the search
	 * condition is passed to it unchanged.
	 */
	@Override
	public JSONArray getFinanceDataByIntegraSerach(IntegratedSerachConditionDTO integratedSerachCondition) {
		return integrateInvokeFinaceDataService.listFinaceData(integratedSerachCondition);
	}
}
