/*
 * Contract that persists one quality-check head together with its item list in a single call,
 * inserting or updating both.
 */
package com.selbelor.modules.extend.api.service;

import com.selbelor.modules.extend.api.dto.PurchaseQualityCheckHeadExtendVO;
import com.selbelor.modules.extend.api.dto.PurchaseQualityCheckItemExtendVO;

import java.util.List;

public interface PurchaseQualityCheckExtendApiService {
    /**
     * 批量新增或更新质量检查单
     * @param purchaseQualityCheckHeadExtendVO
     * @param quaInfoList
     */
    void saveOrUpdateData(PurchaseQualityCheckHeadExtendVO purchaseQualityCheckHeadExtendVO, List<PurchaseQualityCheckItemExtendVO> quaInfoList);
}
