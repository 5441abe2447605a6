package com.selbelor.modules.finance.service;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.PurchaseAddCost;
import com.selbelor.modules.finance.entity.PurchaseAddCostItem;
import com.selbelor.modules.finance.vo.PurchaseAddCostVO;
import com.selbelor.modules.reconciliation.entity.PurchaseRecAdditionalCharges;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;
import java.util.Set;

/**
 * Service of PurchaseAddCost
 */
public interface PurchaseAddCostService extends IService<PurchaseAddCost> {

    void savePurchaseAddCost(PurchaseAddCostVO vo);

    void updatePurchaseAddCost(PurchaseAddCostVO vo);

    void publish(PurchaseAddCostVO vo);

    void delPurchaseAddCost(String id);

    void delBatchPurchaseAddCost(List<String> idList);

    /**
     * The reply works on the head together with the line list as given.
     */
    void replyAddCost(PurchaseAddCost purchaseAddCost, List<PurchaseAddCostItem> addCostItemList);

    /**
     * The next two reads take the same reconciliation filters and account: this one returns
     * add-cost heads, the next one additional-charge rows.
     */
    List<PurchaseAddCost> listPurchaseAddCost(ReconciliationVO reconciliationVO, String elsAccount);

    List<PurchaseRecAdditionalCharges> getByPurchaseAddCost(ReconciliationVO reconciliationVO, String elsAccount);

    /**
     * The single-id form returns one JSON object; the list form returns a JSON array.
     */
    JSONObject getRequestDataById(String id);

    JSONArray getRequestDataById(List<String> ids);

    /**
     * Takes a set of voucher numbers, so duplicates are already removed.
     */
    List<PurchaseAddCost> checkHasReconciliation(Set<String> voucherNumbers);

    /**
     * Head with its lines and attachments, as the detail page shows it
     */
    PurchaseAddCostVO queryById(String id);
}
