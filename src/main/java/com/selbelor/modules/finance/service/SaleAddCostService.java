package com.selbelor.modules.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.finance.entity.SaleAddCost;
import com.selbelor.modules.finance.entity.SaleAddCostItem;
import com.selbelor.modules.reconciliation.entity.SaleRecAdditionalCharges;
import com.selbelor.modules.reconciliation.vo.SaleReconciliationVO;
import java.util.List;
import java.util.Set;

/**
 * Service of SaleAddCost
 */
public interface SaleAddCostService extends IService<SaleAddCost> {

    /**
     * Save, update and send take the head with its full line list.
     */
    void saveSaleAddCost(SaleAddCost saleAddCost, List<SaleAddCostItem> saleAddCostItemList);

    void updateSaleAddCost(SaleAddCost saleAddCost, List<SaleAddCostItem> saleAddCostItemList);

    void sendAddCost(SaleAddCost saleAddCost, List<SaleAddCostItem> saleAddCostItemList);

    void delSaleAddCost(String id);

    void delBatchSaleAddCost(List<String> idList);

    /**
     * Only the head is passed to invalidate.
     */
    void invalidSaleAddCost(SaleAddCost saleAddCost);

    /**
     * Unlike the purchase side, these reconciliation reads take no account argument.
     */
    List<SaleAddCost> listSaleAddCosts(SaleReconciliationVO reconciliationVO);

    List<SaleRecAdditionalCharges> getBySaleAddCost(SaleReconciliationVO reconciliationVO);

    JSONObject getDataById(String id);

    /**
     * Takes a set of voucher numbers, so duplicates are already removed.
     */
    List<SaleAddCost> checkHasReconciliation(Set<String> voucherNumbers);
}
