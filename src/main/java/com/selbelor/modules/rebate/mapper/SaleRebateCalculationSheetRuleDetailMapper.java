/*
 * MyBatis mapper for sale rule-detail rows. It lists and deletes them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateCalculationSheetRuleDetail;

import java.util.List;

/**
 * @Description: 销售台账-采购阶梯明细
 */
public interface SaleRebateCalculationSheetRuleDetailMapper extends ElsBaseMapper<SaleRebateCalculationSheetRuleDetail> {
    List<SaleRebateCalculationSheetRuleDetail> selectByMainId(String mainId);

    /**
     * Callers get no row count back from this delete.
     */
    void deleteByMainId(String mainId);
}
