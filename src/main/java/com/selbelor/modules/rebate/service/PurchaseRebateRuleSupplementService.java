/*
 * Extends MyBatis-Plus IService for purchase rebate rule supplement rows. It adds listing and
 * deleting by one parent id, and extract, which takes a calculation-sheet VO and returns
 * supplement VOs.
 */
package com.selbelor.modules.rebate.service;

import com.baomidou.mybatisplus.extension.service.IService;
import com.selbelor.modules.rebate.entity.PurchaseRebateRuleSupplement;
import com.selbelor.modules.rebate.vo.PurchaseRebateCalculationSheetVO;
import com.selbelor.modules.rebate.vo.PurchaseRebateSupplementVO;

import java.util.List;

public interface PurchaseRebateRuleSupplementService extends IService<PurchaseRebateRuleSupplement> {

    List<PurchaseRebateRuleSupplement> selectByMainId(String mainId);

    void deleteByMainId(String mainId);

    /**
     * 从规则明细获取补充协议
     * @param purchaseRebateCalculationSheetVO
     * @return
     */
    List<PurchaseRebateSupplementVO> extract(PurchaseRebateCalculationSheetVO purchaseRebateCalculationSheetVO);

}
