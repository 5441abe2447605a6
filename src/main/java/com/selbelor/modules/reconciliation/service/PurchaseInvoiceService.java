/*
 * Purchase invoice service contract. Generic single-table create, read, update and delete come
 * from MyBatis-Plus IService. On top of that it declares invoice save, update and delete, lookup
 * by head id, and request-data builders for one id or many. It also declares saving invoices
 * against either a performance or a regular reconciliation, and pushing invoice data. Only
 * deleteByMainId has a body here.
 */
package com.selbelor.modules.reconciliation.service;

import com.baomidou.mybatisplus.core.conditions.query.QueryWrapper;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchasePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;

import java.util.List;

/**
 * @Description: 采购发票
 */
public interface PurchaseInvoiceService extends IService<PurchaseInvoice> {

    void savePurchaseInvoice(PurchaseInvoice purchaseInvoice);

    void updatePurchaseInvoice(PurchaseInvoice purchaseInvoice);

    void delPurchaseInvoice (String id);

    void delBatchPurchaseInvoice (List<String> ids);

    List<PurchaseInvoice> selectByMainId(String mainId);

    JSONObject getRequestDataById(String id);

    /**
     * Overload of the single-id version: a list of ids yields a JSONArray instead of one
     * JSONObject.
     */
    JSONArray getRequestDataById(List<String> id);

    /**
     * Takes the purchase and the sale performance reconciliation together, so both sides are
     * available while the invoices are saved.
     */
    void savePerformanceReconcilationInvoice(List<PurchaseInvoice> purchaseInvoice, PurchasePerformanceReconciliation purchasePerformanceReconciliation, SalePerformanceReconciliation salePerformanceReconciliation);

    void saveReconcilationInvoice(List<PurchaseInvoice> purchaseInvoice, PurchaseReconciliation purchaseReconciliation, SaleReconciliation saleReconciliation);

    void pushInvoiceData(String id);

    /**
     * Deletes the invoice lines of a reconciliation.
     */
    default void deleteByMainId(String mainId) {
        // The condition uses the raw column name head_id, so a wrong name fails only when the SQL
        // runs. The boolean returned by IService.remove is dropped, so deleting zero rows is not
        // reported.
        remove(new QueryWrapper<PurchaseInvoice>().eq("head_id", mainId));
    }
}
