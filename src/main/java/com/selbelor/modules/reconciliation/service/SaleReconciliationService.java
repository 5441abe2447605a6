/*
 * Sale reconciliation service contract, built on MyBatis-Plus IService. It declares the
 * supplier-side lifecycle: saving, updating and deleting a head with its VO, and extracting lines.
 * It also covers publishing, confirming or refusing through the application or through an emailed
 * token, saving and sending invoices, billing, and read views. Deletion by relation ids completes
 * the contract.
 */
package com.selbelor.modules.reconciliation.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.common.api.vo.Result;
import com.selbelor.modules.reconciliation.entity.SaleInvoice;
import com.selbelor.modules.reconciliation.entity.SaleReconciliation;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;

import java.util.List;
import java.util.Set;

/**
 * @Description: 销售结算单
 */
public interface SaleReconciliationService extends IService<SaleReconciliation> {

    void saveMain(SaleReconciliation saleReconciliation, SaleReconciliationVO saleReconciliationVO);

    /**
     * Unlike saveMain, updating returns a Result<?>, so the outcome comes back as a value.
     */
    Result<?> updateMain(SaleReconciliation saleReconciliation, SaleReconciliationVO saleReconciliationVO);

    void delMain(String id);

    void delBatchMain(List<String> ids);


    /**
     * The action is chosen by a string named type that the implementation must recognise.
     */
    void confirmOrRefused(SaleReconciliation saleReconciliation, String type);

    void saveInvoice(SaleReconciliation saleReconciliation, List<SaleInvoice> saleInvoice,String id);

    void sendInvoice(SaleReconciliation saleReconciliation, List<SaleInvoice> saleInvoice);

    SaleReconciliationVO extractReconciliation(SaleReconciliationVO saleReconciliationVO);

    Result<?> publish(SaleReconciliation saleReconciliation, SaleReconciliationVO saleReconciliationVO);

    /**
     * Identifies the document by a token rather than an id, with the decision passed as a state
     * string.
     */
    void emailConfirmOrRefuesd(String token, String state);

    Result<?> billing(SaleReconciliationVO saleReconciliationVO);

    SaleReconciliationVO queryReconciliationItemList(SaleReconciliation saleReconciliation, String id);

    JSONObject getDataById(String id);

    /**
     * Relation ids arrive as a Set, so duplicates are collapsed before deletion.
     */
    void deleteByRelationIds(Set<String> ids);
}
