/*
 * Extends MyBatis-Plus IService for purchase rebate rule threshold rows. It adds listing and
 * deleting by one parent id, and extract, which takes a calculation-sheet VO and returns threshold
 * VOs.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleThreshold;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateThresholdVO;

import java.util.List;

public interface PurchaseRebateRuleThresholdService extends IService<PurchaseRebateRuleThreshold> {

    List<PurchaseRebateRuleThreshold> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * 结算与条款检查
     * @param purchaseRebateCalculationSheetVO
     * @return
     */
    List<PurchaseRebateThresholdVO> extract(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO);
}
