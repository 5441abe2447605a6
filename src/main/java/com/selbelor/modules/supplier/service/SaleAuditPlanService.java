package com.selbelor.modules.supplier.service;

import com.selbelor.common.system.base.service.BaseService;
import com.selbelor.modules.supplier.entity.SaleAuditPlan;
import java.util.List;

/**
 * @Description: 审核计划
 */
public interface SaleAuditPlanService extends BaseService<SaleAuditPlan> {

    void add(SaleAuditPlan saleAuditPlan);

    void edit(SaleAuditPlan saleAuditPlan);

    void delete(String id);

    void deleteBatch(List<String> idList);

    /**
     * This is the same lookup as PurchaseAuditPlanService.selectByMainId, for sale-side plans.
     */
    List<SaleAuditPlan> selectByMainId(String mainId);

}
