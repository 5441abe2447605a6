/*
 * MyBatis mapper for sale rule-item rows. It lists and deletes them by one id string.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateRuleItem;

import java.util.List;

/**
 * @Description: 销售规则物料小计
 */
public interface SaleRebateRuleItemMapper extends ElsBaseMapper<SaleRebateRuleItem> {
    List<SaleRebateRuleItem> selectByMainId(String mainId);
    /**
     * Returns void, so the removed count is dropped.
     */
    void deleteByMainId(String mainId);
}
