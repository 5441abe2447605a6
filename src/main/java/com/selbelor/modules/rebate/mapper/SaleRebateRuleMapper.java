/*
 * MyBatis mapper for sale rebate rules. It adds two status updates over a set of rule ids.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.SaleRebateRule;

import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 销售返利规则
 */
public interface SaleRebateRuleMapper extends ElsBaseMapper<SaleRebateRule> {

    void updateRuleStatus(@Param("ids") Set<String> ids, @Param("oldStatus") String oldStatus, @Param("newStatus") String newStatus);

    /**
     * 	返利规则状态改为作废
     * @param ids
     */
    void updateRuleInvalidStatus(Set<String> ids);
}
