package com.selbelor.modules.finance.service;

import com.alibaba.fastjson.JSONObject;
import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.base.api.dto.SaleAttachmentDTO;
import com.selbelor.modules.finance.entity.SaleDeductCost;
import com.selbelor.modules.finance.entity.SaleDeductCostItem;
import com.selbelor.modules.reconciliation.entity.SaleRecCharge;
import com.selbelor.modules.reconciliation.vo.ReconciliationVO;
import java.util.List;
import java.util.Set;

/**
 * Service of SaleDeductCost
 */
public interface SaleDeductCostService extends IService<SaleDeductCost> {

    /**
     * Save and update take only the head, without a line list.
     */
    void saveSaleDeductCost(SaleDeductCost saleDeductCost);

    void updateSaleDeductCost(SaleDeductCost saleDeductCost);

    /**
     * Works on a deduction together with a list of sale attachment DTOs.
     */
    void asyPurchaseAttachment(SaleDeductCost saleDeductCost, List<SaleAttachmentDTO> attachments);

    /**
     * The reply takes the head with its line list.
     */
    void replyDeductCost(SaleDeductCost saleDeductCost,List<SaleDeductCostItem> deductCostItemList);

    /**
     * Unlike the purchase side, these reconciliation reads take no account argument.
     */
    List<SaleDeductCost> listSaleDeductCosts(ReconciliationVO reconciliationVO);

    List<SaleRecCharge> getBySaleDeductCost(ReconciliationVO reconciliationVO);

    JSONObject getDataById(String id);

    List<SaleDeductCost> checkHasReconciliation(Set<String> voucherNumbers);
}
