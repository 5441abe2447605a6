/*
 * Purchase performance reconciliation service contract, built on MyBatis-Plus IService. It
 * declares the document's lifecycle: saving and updating a head with its VO, extracting lines,
 * publishing, confirming or refusing the document and its invoices, cancelling, copying and
 * deleting. It also declares ERP exchange and several read views. Operations that return Result<?>
 * report their outcome as a value. The void ones return nothing, so they can signal failure only
 * by throwing.
 */
package com.selbelor.modules.reconciliation.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.vo.PurchasePerformanceReconciliationVO;

import java.util.List;

/**
 * @Description: 采购结算单
 */
public interface PurchasePerformanceReconciliationService extends IService<PurchasePerformanceReconciliation> {

    void delete(String id);

    void deleteBatch(List<String> ids);

    /**
     * The parameter is named id1; which record it identifies is decided by the implementation.
     */
    void deleteDetail(String id1);

    void saveMain(PurchasePerformanceReconciliation purchasePerformanceReconciliation, PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO);

    /**
     * The VO parameter is named purchasePerformanceReconciliation1VO, unlike the one in saveMain;
     * both methods take the entity and the VO together.
     */
    void updateMain(PurchasePerformanceReconciliation purchasePerformanceReconciliation,PurchasePerformanceReconciliationVO purchasePerformanceReconciliation1VO);

    PurchasePerformanceReconciliationVO extractReconciliation(PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO);

    Result<?> publish(PurchasePerformanceReconciliation purchasePerformanceReconciliation, PurchasePerformanceReconciliationVO purchasePerformanceReconciliationVO);

    /**
     * The decision is passed as a free-form state string alongside the invoice list, so callers
     * must use values the implementation recognises.
     */
    Result<?> invoiceRefusedOrConfirm(PurchasePerformanceReconciliation purchasePerformanceReconciliation, List<PurchaseInvoice> PurchaseInvoice,String state);

    Result<?> refusedOrConfirm(PurchasePerformanceReconciliation purchasePerformanceReconciliation, String state);

    void cancellation(String id);

    /**
     * Receives the head entity and a separate id string together with the invoices.
     */
    void saveInvoice(PurchasePerformanceReconciliation purchasePerformanceReconciliation, List<PurchaseInvoice> purchaseInvoice,String id);

    void delMain(String id);

    /**
     * Takes the head entity as well as an id and returns the assembled VO.
     */
    PurchasePerformanceReconciliationVO queryReconciliationItemList(PurchasePerformanceReconciliation purchaseReconciliation, String id);

    /**
     * 从ERP获取的对账数据存SRM
     */
    void getDataByErp();

    void pushDataToErp(String id);

    void copyData(String id);

    Result<?> hookConfirm(PurchasePerformanceReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoice);

    JSONObject getRequestDataById(String id);

    /**
     * Overload of the single-id version: a list of ids yields a JSONArray rather than a
     * JSONObject.
     */
    JSONArray getRequestDataById(List<String> id);

    /**
     * Declared alongside getRequestDataById(String) with the same signature shape; both return a
     * JSONObject for one id.
     */
    JSONObject getDataById(String id);

    PurchasePerformanceReconciliationVO queryById(String id);
}
