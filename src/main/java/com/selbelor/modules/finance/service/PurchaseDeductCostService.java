package com.selbelor.modules.finance.service;

import com.selbelor.modules.finance.vo.PurchaseDeductCostVO;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchaseDeductCost;
import com.selbelor.modules.finance.entity.PurchaseDeductCostItem;
import com.selbelor.modules.reconciliation.entity.PurchaseRecCharge;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;
import java.util.Set;

/**
 * Service of PurchaseDeductCost
 */
public interface PurchaseDeductCostService extends IService<PurchaseDeductCost> {

    /**
     * Save and update take the head with its full line list.
     */
    void savePurchaseDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList);

    void updatePurchaseDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> purchaseDeductCostItemList);

    /**
     * Sending also takes the head with its lines.
     */
    void sendDeductCost(PurchaseDeductCost purchaseDeductCost, List<PurchaseDeductCostItem> deductCostItemList);

    void delPurchaseDeductCost(String id);

    void delBatchPurchaseDeductCost(List<String> idList);

    /**
     * Only the head is passed to invalidate a deduction.
     */
    void invalidPurchaseDeductCost(PurchaseDeductCost purchaseDeductCost);

    /**
     * The next two reads take the same reconciliation filters and account: this one returns
     * deduction heads, the next one charge rows.
     */
    List<PurchaseDeductCost> listPurchaseDeductCost(ReconciliationVO reconciliationVO,String elsAccount);

    List<PurchaseRecCharge> getByPurchaseDeductCost(ReconciliationVO reconciliationVO, String elsAccount);

    void copyData(String id);

    /**
     * The record is returned as JSON.
     */
    JSONObject getDataById(String id);

    /**
     * Takes a set of voucher numbers, so duplicates are already removed.
     */
    List<PurchaseDeductCost> checkHasReconciliation(Set<String> voucherNumbers);

    /**
     * Works out the amounts of a deduction from its saved lines and stores them.
     */
    void handleDocument(PurchaseDeductCost purchaseDeductCost);

    /**
     * Pushes the created deduction to SAP (operation I: insert).
     */
    void deductCostCreatedPushSAP(String operation, PurchaseDeductCost purchaseDeductCost);

    /**
     * Head with its lines and attachments, as the detail page shows it
     */
    PurchaseDeductCostVO queryById(String id);
}
