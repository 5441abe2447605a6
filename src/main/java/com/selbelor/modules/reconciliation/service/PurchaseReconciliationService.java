/*
 * Purchase reconciliation service contract, built on BaseOpenService rather than directly on
 * IService. It declares saving, updating and deleting a head with its VO, and extracting lines. It
 * also declares publishing, confirming or refusing the document, its invoices and its
 * accept/return lines, cancelling, copying, and ERP exchange in both directions. The remaining
 * methods cover invoice sending, accept/return insertion and several read views. Operations that
 * return Result<?> report their outcome as a value; the void ones can signal failure only by
 * throwing.
 */
package com.selbelor.modules.reconciliation.service;

import com.selbelor.modules.delivery.api.dto.PurchaseVoucherItemDTO;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAcceptReturn;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.selbelor.common.api.vo.Result;
import com.selbelor.common.system.base.service.BaseOpenService;
import com.selbelor.modules.reconciliation.entity.PurchaseInvoice;
import com.selbelor.modules.reconciliation.entity.PurchaseReconciliation;
import com.selbelor.modules.reconciliation.vo.PurchaseReconciliationVO;

import java.util.List;

/**
 * @Description: 采购结算单
 */
public interface PurchaseReconciliationService extends BaseOpenService<PurchaseReconciliation> {

    /**
     * saveMain and updateMain take both the entity and the VO, so the head and its lines travel
     * together.
     */
    void saveMain(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO purchaseReconciliationVO);

    void updateMain(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO purchaseReconciliationVO);

    void delMain(String id);

    void delBatchMain(List<String> ids);

    PurchaseReconciliationVO extractReconciliation(PurchaseReconciliationVO purchaseReconciliationVO);

    Result<?> publish(PurchaseReconciliation purchaseReconciliation, PurchaseReconciliationVO purchaseReconciliationVO);

    /**
     * The invoice decision is selected by a state string, while refusedOrConfirm below uses a
     * parameter named operation.
     */
    Result<?> invoiceRefusedOrConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoice,String state);

    /**
     * Besides the head, it receives the accept/return lines that the confirmation or refusal
     * applies to.
     */
    Result<?> refusedOrConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> recAcceptReturnList, String operation);

    void cancellation(String id);

    /**
     * 从ERP获取的对账数据存SRM
     */
    void getDataByErp();

    /**
     * Although named ids, the parameter is a single String; any splitting into several ids is left
     * to the implementation.
     */
    void pushDataToErp(String ids);


    PurchaseReconciliationVO queryReconciliationItemList(PurchaseReconciliation purchaseReconciliation, String id);

    void copyData(String id);

    /**
     * Receives the head together with its invoices in one call.
     */
    Result<?> hookConfirm(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoices);

    JSONObject getRequestDataById(String id);

    /**
     * Overload: a list of ids yields a JSONArray instead of a single JSONObject.
     */
    JSONArray getRequestDataById(List<String> id);

    JSONObject getDataById(String id);


    /**
     * Turns a list of purchase voucher item DTOs from the delivery module into accept/return
     * lines.
     */
    List<PurchaseRecAcceptReturn> getByPurchaseVoucherItemDTO(List<PurchaseVoucherItemDTO> voucherItems);

    /**
     * Like refusedOrConfirm, the action is chosen by a string named operation that the
     * implementation must recognise.
     */
    void sendInvoice(PurchaseReconciliation purchaseReconciliation, List<PurchaseInvoice> purchaseInvoiceList, String operation);

    /**
     * Writes the given accept/return lines against the given reconciliation head.
     */
    void insertAcceptReturns(PurchaseReconciliation purchaseReconciliation, List<PurchaseRecAcceptReturn> purchaseRecAcceptReturnList);

    /**
     * Saves a reconciliation extracted by the automatic reconciliation job, with its lines
     */
    void jobSplitStatementComplete(PurchaseReconciliationVO purchaseReconciliationVO);

    /**
     * SAP cancelled the invoices of a reconciliation (fbk1: SAP reconciliation number)
     */
    void cancellationForInvoiceBySap(PurchaseReconciliation purchaseReconciliation);

    /**
     * Head with its lines and attachments, as the detail page shows it
     */
    PurchaseReconciliationVO queryById(String id);
}
