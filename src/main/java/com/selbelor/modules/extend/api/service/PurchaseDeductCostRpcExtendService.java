package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseDeductCostExtendVO;

/**
 * 代垫费用单
 */
public interface PurchaseDeductCostRpcExtendService {

    /**
     * 创建 供应商 代垫费用单
     * @param deductCostExtendVO @{link PurchaseDeductCostExtendVO}
     */
    void saveMain(PurchaseDeductCostExtendVO deductCostExtendVO);


}
