/*
 * MyBatis mapper for rule-detail rows. It adds lookup and removal by one id string to
 * ElsBaseMapper's CRUD.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateCalculationSheetRuleDetail;

import java.util.List;

/**
 * @Description: 返利台账-采购阶梯明细
 */
public interface PurchaseRebateCalculationSheetRuleDetailMapper extends ElsBaseMapper<PurchaseRebateCalculationSheetRuleDetail> {
    /**
     * The statement may return an empty list when no row matches.
     */
    List<PurchaseRebateCalculationSheetRuleDetail> selectByMainId(String mainId);
    void deleteByMainId(String mainId);
}
