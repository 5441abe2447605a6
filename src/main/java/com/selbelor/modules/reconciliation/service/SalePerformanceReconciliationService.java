package com.selbelor.modules.reconciliation.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SalePerformanceReconciliation;
import com.selbelor.modules.reconciliation.vo.SalePerformanceReconciliationVO;
import java.util.List;

/**
 * Service of SalePerformanceReconciliation
 */
public interface SalePerformanceReconciliationService extends IService<SalePerformanceReconciliation> {

    /**
     * Saves the head record together with the lines carried by the view object.
     */
    void saveMain(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo);

    /**
     * Unlike saveMain, reports its outcome through a Result.
     */
    Result<?> updateMain(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo);

    void delMain(String id);

    /**
     * The operation argument selects either confirming or refusing the reconciliation.
     */
    void confirmOrRefused(SalePerformanceReconciliation saleReconciliation, String operation);

    /**
     * Saves the invoices of the reconciliation; the operation argument selects how they are saved.
     */
    void saveInvoice(SalePerformanceReconciliation salePerformanceReconciliation, List<SaleInvoice> saleInvoiceList, String operation);

    void sendInvoice(SalePerformanceReconciliation salePerformanceReconciliation, List<SaleInvoice> saleInvoiceList);

    SalePerformanceReconciliationVO extractReconciliation(SalePerformanceReconciliationVO vo);

    /**
     * Publishes the reconciliation and reports its outcome through a Result.
     */
    Result<?> publish(SalePerformanceReconciliation salePerformanceReconciliation, SalePerformanceReconciliationVO vo);

    /**
     * Same choice as confirmOrRefused, but reached by the id of the reconciliation.
     */
    void emailConfirmOrRefuesd(String id, String operation);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * Loads the head record and its lines into one view object.
     */
    SalePerformanceReconciliationVO queryReconciliationItemList(SalePerformanceReconciliation salePerformanceReconciliation, String id);

    Result<?> billing(SalePerformanceReconciliationVO vo);

    JSONObject getDataById(String id);
}
