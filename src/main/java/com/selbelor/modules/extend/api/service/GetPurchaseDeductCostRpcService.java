/*
 * Declares a remote call that saves a deduction-cost header with its item list for the claim case;
 * it returns nothing, so callers get back no saved id.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.finance.api.dto.PurchaseDeductCostDTO;
import com.selbelor.modules.extend.api.dto.PurchaseDeductCostItemDTO;

import java.util.List;

public interface GetPurchaseDeductCostRpcService {



    /**
     * 保存索赔单
     * @param deductCost
     * @param deductCostItems
     */
    void savePurchaseDeductCostByClaim(PurchaseDeductCostDTO deductCost,List<PurchaseDeductCostItemDTO> deductCostItems);
}
