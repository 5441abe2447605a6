package com.selbelor.modules.employCost.api.service.impl;

import com.selbelor.modules.employ.api.service.EmployeeCostRpcService;
import com.selbelor.modules.employCost.entity.PurchaseBaseEmployeeCost;
import com.selbelor.modules.employCost.service.PurchaseBaseEmployeeCostService;

import javax.annotation.Resource;

import org.springframework.stereotype.Service;

/**
 * 员工标准成本：工时填报时取填报人的标准成本
 */
@Service
public class EmployeeCostBeanServiceImpl implements EmployeeCostRpcService {

    @Resource
    private PurchaseBaseEmployeeCostService purchaseBaseEmployeeCostService;

    /**
     * 用户启用中的标准成本（有多条时取开始日期最晚的一条），没有配置时为 null
     */
    @Override
    public Integer getCostValueByUserId(String userId) {
        // Only enabled costs count; the newest start date comes first, and limit 1 keeps one() to
        // at most one row.
        PurchaseBaseEmployeeCost cost = purchaseBaseEmployeeCostService.lambdaQuery()
                .eq(PurchaseBaseEmployeeCost::getUserId, userId)
                .eq(PurchaseBaseEmployeeCost::getEnable, 1)
                .orderByDesc(PurchaseBaseEmployeeCost::getCostStartDate)
                .last("limit 1").one();
        // Null, not zero, when the user has no enabled cost, so callers must check before using
        // it.
        return cost == null ? null : cost.getCostValue();
    }
}
