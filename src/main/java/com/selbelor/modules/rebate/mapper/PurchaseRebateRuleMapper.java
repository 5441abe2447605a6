/*
 * MyBatis mapper for rebate rules. It adds a full list query and two status updates over a set of
 * rule ids.
 */
package com.selbelor.modules.rebate.mapper;

import com.selbelor.common.system.base.mapper.ElsBaseMapper;
import com.selbelor.modules.rebate.entity.PurchaseRebateRule;

import java.util.List;
import java.util.Set;

import org.apache.ibatis.annotations.Param;

/**
 * @Description: 采购返利规则
 */
public interface PurchaseRebateRuleMapper extends ElsBaseMapper<PurchaseRebateRule> {

    /**
     * This takes no parameter, so any filtering lives in the bound SQL.
     */
    List<PurchaseRebateRule> selectRuleList();

    void updateRuleStatus(@Param("ids") Set<String> ids, @Param("oldStatus") String oldStatus, @Param("newStatus") String newStatus);

    /**
     * 	返利规则状态改为作废
     * @param ids
     */
    void updateRuleInvalidStatus(Set<String> ids);
}
